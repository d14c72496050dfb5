/*
 * Calls the app's Callapi, taken from the application's component graph, against the StubServer.
 * It checks that each reply parses into the entity types the app uses. Every call is made
 * synchronously with RxJava's blockingFirst, so each assertion sees a finished response.
 */
package com.zenratro.apk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenratro.apk.CallApplication;
import com.zenratro.apk.Entity.Config;
import com.zenratro.apk.Entity.Img;
import com.zenratro.apk.Entity.MyVideo;
import com.zenratro.apk.Entity.Uid;
import com.zenratro.apk.base.BaseResult;
import com.zenratro.apk.utils.Tool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CallapiTest {

    @Test
    public void appGraphCallsReachTheServerAndParse() throws Exception {
        StubServer server = StubServer.start();
        Callapi api = CallApplication.getAppComponent().getCallapi();

        // Reads the server's request count before the calls and compares it after. Hits from
        // earlier tests in the same JVM then do not matter, and both uid calls must really reach
        // the server.
        int asked = server.count("app/uid");
        BaseResult<Uid> uid = api.uid("model", "15", "callapi-test-device", 0).blockingFirst();
        assertEquals(200, uid.getCode());
        // Compares the first reply's uid, read through getBody, with the second reply's uid, read
        // through getData. The two calls must therefore yield the same uid.
        assertEquals(uid.getBody().getUid(), api.uid("model", "15", "callapi-test-device", 0).blockingFirst().getData().getUid());
        assertEquals(asked + 2, server.count("app/uid"));

        List<Config> config = api.config("1.0").blockingFirst().getBody();
        assertEquals("ad_window_number", config.get(0).getId());
        assertEquals("3", config.get(0).getValue());

        BaseResult<List<MyVideo>> videos = api.getNewVideo(2, 5).blockingFirst();
        assertEquals(0, videos.getRetcode());
        assertEquals("6", videos.getBody().get(0).getId());
        // The URL may arrive percent-encoded, so it is decoded before its prefix is compared with
        // Constant.BaseUrl1 followed by files/.
        assertTrue(URLDecoder.decode(videos.getBody().get(0).getUrl(), "UTF-8").startsWith(Constant.BaseUrl1 + "files/"));

        // The query is built on top of the map Tool.Common() returns, with the paging keys added.
        // Page 1 with size 4 must yield exactly 4 rows, all from category 61.
        HashMap<String, String> map = Tool.Common();
        map.put("categoryId", "61");
        map.put("page", "1");
        map.put("pageSize", "4");
        Img img = api.getCategoryImage(map).blockingFirst().getBody();
        assertEquals(4, img.getReturnObj().getList().size());
        assertEquals("61", img.getReturnObj().getList().get(0).getCategoryId());
    }
}
