/*
 * Builds a real android.telecom.Call through reflection and wires its InCallAdapter to a dynamic
 * proxy of IInCallAdapter. Each request the call sends to the system is recorded by method name in
 * the caller's list. The call's details carry a tel: handle for the given number.
 */
package com.zenratro.apk.service;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.telecom.Call;
import android.telecom.InCallAdapter;
import android.telecom.Phone;

import com.android.internal.telecom.IInCallAdapter;

import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.lang.reflect.Proxy;
import java.util.List;

/** Test helper: a telecom Call in a given state whose requests to the system land in a list. */
final class Calls {
    static Call newCall(int state, String number, List<String> requests) {
        Object binder = Proxy.newProxyInstance(IInCallAdapter.class.getClassLoader(), new Class<?>[]{IInCallAdapter.class},
                (proxy, method, args) -> {
                    // For playDtmfTone the second argument is appended to the name; the keypad
                    // test in PhoneCallTest looks for playDtmfTone*. Every other method is
                    // recorded by its bare name.
                    requests.add(method.getName() + (method.getName().equals("playDtmfTone") ? args[1] : ""));
                    return null;
                });
        InCallAdapter adapter = ReflectionHelpers.callConstructor(InCallAdapter.class, ClassParameter.from(IInCallAdapter.class, binder));
        // The Phone argument is null, and the state parameter sets the call's initial state.
        Call call = ReflectionHelpers.callConstructor(Call.class, ClassParameter.from(Phone.class, null),
                ClassParameter.from(String.class, "call1"), ClassParameter.from(InCallAdapter.class, adapter),
                ClassParameter.from(int.class, state), ClassParameter.from(String.class, "com.zenratro.apk"),
                ClassParameter.from(int.class, 35));
        Call.Details details = ReflectionHelpers.callConstructor(Call.Details.class);
        // mHandle is set directly on a blank Details, so getDetails().getHandle() gives back tel:
        // plus the number.
        ReflectionHelpers.setField(details, "mHandle", Uri.fromParts("tel", number, null));
        shadowOf(call).setDetails(details);
        return call;
    }
}
