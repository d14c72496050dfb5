/*
 * Shrinks a bitmap to 40 percent of each side and blurs that copy with RenderScript's intrinsic
 * blur, returning the smaller blurred bitmap. For example, a 1000x500 input comes back as 400x200.
 */
package com.zenratro.apk.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BlurBitmap {
    //设置模糊图片宽大小
    private static final float BITMAP_SCALE = 0.4f;
    //设置模糊程度
    private static final float BLUR_RADIUS = 15f;

    public static Bitmap blur(Context context, Bitmap bitmap) {
        // Blurring the reduced copy touches fewer pixels, and the fixed radius of 15 spans a
        // larger share of the image.
        bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * BITMAP_SCALE), Math.round(bitmap.getHeight() * BITMAP_SCALE), false);

        Bitmap result = Bitmap.createBitmap(bitmap);
        RenderScript rs = RenderScript.create(context);
        ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation input = Allocation.createFromBitmap(rs, bitmap);
        Allocation output = Allocation.createFromBitmap(rs, result);
        script.setRadius(BLUR_RADIUS);
        script.setInput(input);
        script.forEach(output);
        output.copyTo(result);
        // The RenderScript objects are released only after output has been copied into result.
        input.destroy();
        output.destroy();
        script.destroy();
        rs.destroy();
        return result;
    }
}
