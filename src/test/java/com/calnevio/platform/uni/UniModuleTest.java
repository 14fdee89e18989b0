/*
 * Exercises the uniModule bridge that mini-program pages call. Each test sends a method name and
 * JSON arguments through a WXSDKInstance bound to a plain AppCompatActivity. It then checks the
 * intent started, the file written, the upload requests sent, or the chat session opened. Values
 * the module returns to the page gather in answers through the callback passed with every call.
 * The screen helper resolves an ARouter path to its destination class, registering a route to
 * Activity when there is none, so intent checks compare against whatever class the route resolves
 * to.
 */
package com.calnevio.platform.uni;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.calnevio.platform.consultant.AppTest;
import com.calnevio.platform.consultant.Backend;
import com.calnevio.platform.lib_icon.constant.PlatformConstant;
import com.calnevio.platform.lib_icon.entity.CombinationInfo;
import com.calnevio.platform.lib_icon.entity.GoodsEntity;
import com.calnevio.platform.lib_icon.entity.ValueAddedServiceEntity;
import com.calnevio.platform.lib_icon.utils.RouteUtils;
import com.calnevio.platform.lib_icon.utils.UniHelper;
import com.netease.nim.uikit.api.NimUIKit;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.JSCallback;

import io.dcloud.feature.sdk.DCUniMPSDK;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J53 the mini-program bridge, uniModule as the app registers it; J54 chat with a consultant. */
public class UniModuleTest extends AppTest {
    @Rule
    public Backend backend = new Backend();
    /**
     * Every value the module passed to its callback, in order. Tests read it by index, and
     * awaitAnswers polls its size.
     */
    private final List<Object> answers = new ArrayList<>();
    private AppCompatActivity page;
    private WXSDKInstance instance;

    /** The mini-program's page, as its host SDK would show it. */
    @Before
    public void openPage() {
        page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The instance is bound to page, so activities the module starts are recorded on page's
        // shadow.
        instance = new WXSDKInstance(page);
        // Granted up front, so the file methods do not stop at a permission request.
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
    }

    private void call(String method, String json) throws Exception {
        // fastjson turns the arguments into a JSONObject. The cast gives the method reference its
        // target type, so each returned value is appended to answers.
        instance.callModuleMethod("uniModule", method, JSON.parseObject(json), (JSCallback) answers::add);
        idle();
    }

    /** The screen a route opens. A route whose screen is not in this build yet opens a plain Activity. */
    private static String screen(String path) {
        Postcard p = ARouter.getInstance().build(path);
        try {
            // completion fills in the destination class, or throws when no route is registered for
            // the path.
            LogisticsCenter.completion(p);
            return p.getDestination().getName();
        } catch (NoRouteFoundException e) {
            // With this route registered, the module's later navigation to the path resolves and
            // starts an intent whose component is Activity, the name returned.
            ARouter.getInstance().addRouteGroup(routes -> routes.put(path,
                    RouteMeta.build(RouteType.ACTIVITY, Activity.class, path, p.getGroup(), -1, Integer.MIN_VALUE)));
            return Activity.class.getName();
        }
    }

    private void awaitAnswers(int count) {
        // Gives up after 20 idles without failing, so a missing answer surfaces at the index
        // access that follows.
        for (int n = 0; n < 20 && answers.size() < count; n++) {
            idle();
        }
    }

    @Test
    public void eachScreenMethodOpensItsRouteWithTheDataItParsed() throws Exception {
        UniHelper.openUniPath(page, "pages/lx/service?isFirst=true");
        assertEquals("pages/lx/service?isFirst=true", DCUniMPSDK.getInstance().getRunningPagePath());
        // The opened page receives an xFrom argument of consultant.
        assertEquals("consultant", DCUniMPSDK.getInstance().getRunningArguments().getString("xFrom"));

        // Resolved before the call, so any fallback route exists before the module navigates.
        String order = screen(RouteUtils.HOME_ORDER_CONFIRMATION);
        call("payService", "{\"orderId\":\"o1\",\"serviceTitle\":\"Essay review\",\"price\":\"99\"}");
        Intent i = nextIntent();
        assertEquals(order, i.getComponent().getClassName());
        assertEquals("pay_single_order", i.getStringExtra("pay_KEY"));
        // The data extra is a list of GoodsEntity. The first entity's first CombinationInfo
        // carries the order id as its service id and the price as its total money.
        CombinationInfo info = i.<GoodsEntity>getParcelableArrayListExtra("data").get(0).getInfo().get(0);
        assertEquals("o1", info.getServiceId());
        assertEquals("99", info.getTotalMoney());
        // the mini-program closes so that the order screen is in front
        assertNull(DCUniMPSDK.getInstance().getRunningAppid());

        String valueAdded = screen(RouteUtils.ORDER_VALUE_ADD_SERVICE_ACTIVITY);
        call("valueService", "{\"orderId\":\"o2\",\"incrementServiceCount\":3}");
        i = nextIntent();
        assertEquals(valueAdded, i.getComponent().getClassName());
        ValueAddedServiceEntity service = i.getParcelableExtra("ValueAddedServiceEntity");
        assertEquals("o2", service.getOrderId());
        assertEquals(3, service.getIncrementServiceCount());

        String consultant = screen(RouteUtils.HOME_CONSULTANT_DETAILS_ACTIVITY);
        call("toConsultantDetail", "{\"consultantId\":\"c9\",\"consultantName\":\"Ann\"}");
        i = nextIntent();
        assertEquals(consultant, i.getComponent().getClassName());
        assertEquals("c9", i.getStringExtra("details_id"));
        assertEquals("Ann", i.getStringExtra("name"));

        String web = screen(RouteUtils.COMMON_WEB_ACTIVITY);
        call("seeMoreService", "{\"url\":\"https://example.org/more\",\"title\":\"More\"}");
        i = nextIntent();
        assertEquals(web, i.getComponent().getClassName());
        assertEquals("https://example.org/more", i.getStringExtra("url"));
        assertEquals("More", i.getStringExtra("title"));
        assertEquals(Arrays.asList(true), answers);
    }

    @Test
    public void downLoadFileSavesTheFileOnceConfirmed() throws Exception {
        backend.answer("files/guide.pdf", "%PDF guide");
        // The network.host property is put in front of the path so that the URL points at the
        // stubbed backend.
        call("downLoadFile", "{\"url\":\"" + System.getProperty("network.host") + "files/guide.pdf\"}");
        ShadowDialog.getLatestDialog().findViewById(R.id.base_dialog_positive).performClick();
        // The toast appears only after the download finishes, so it is polled for.
        for (int n = 0; n < 20 && toast() == null; n++) {
            idle();
        }
        assertEquals(page.getString(R.string.file_path) + PlatformConstant.FILE_PATH, toast());
        // guide.pdf is saved as guide, the last segment cut at its '.'.
        File saved = new File(PlatformConstant.FILE_PATH, "guide");
        assertEquals("%PDF guide", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));

        // a last path segment without a '.' names the file as it is
        backend.answer("files/notes", "notes");
        call("downLoadFile", "{\"url\":\"" + System.getProperty("network.host") + "files/notes\"}");
        ShadowDialog.getLatestDialog().findViewById(R.id.base_dialog_positive).performClick();
        File notes = new File(PlatformConstant.FILE_PATH, "notes");
        // The first download's toast is still the latest one, so this wait polls the file's length
        // instead.
        for (int n = 0; n < 20 && notes.length() == 0; n++) {
            idle();
        }
        assertEquals("notes", new String(Files.readAllBytes(notes.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void pickedFilesAreUploadedAndTheAnswerGoesBack() throws Exception {
        File cv = new File(app.getCacheDir(), "cv.pdf");
        Files.write(cv.toPath(), "%PDF cv".getBytes(StandardCharsets.UTF_8));
        // Stands in for the picker's reply: the data Uri points at the file written above.
        Intent picked = new Intent().setData(Uri.fromFile(cv));
        backend.answer("api/V1.0.0/commonCon/appUploadFileHuawei", "{\"code\":\"00000\",\"data\":[{\"id\":\"d1\",\"fileId\":\"f1\",\"fileName\":\"cv.pdf\"}]}");

        call("upLoadHuaWeiFile", "{}");
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // The result goes to the instance rather than the activity, since the module receives
        // picker results through it.
        instance.onActivityResult(pick.requestCode, Activity.RESULT_OK, picked);
        awaitAnswers(1);
        assertNotNull(backend.request("commonCon/appUploadFileHuawei"));
        // The first answer is the upload reply's file list, so it carries f1.
        assertTrue(answers.get(0).toString().contains("\"fileId\":\"f1\""));

        // with a project, the uploaded files are linked to it and the answer is true
        backend.answer("api/V1.0.0/project/projectUploadFile/p1", "{\"code\":\"00000\",\"msg\":\"ok\",\"data\":[],\"popToastFlag\":false}");
        call("uploadFileService", "{\"projectId\":\"p1\"}");
        pick = shadowOf(page).getNextStartedActivityForResult();
        instance.onActivityResult(pick.requestCode, Activity.RESULT_OK, picked);
        awaitAnswers(2);
        // The project request carries the file id that the upload reply returned.
        assertTrue(backend.request("project/projectUploadFile/p1").contains("f1"));
        assertEquals(true, answers.get(1));
    }

    @Test
    public void chatOpensASessionWithTheConsultantsAccount() throws Exception {
        call("guideService", "{\"id\":\"consultant-9\",\"name\":\"Ann\"}");
        // guideService copies the id and name into the chat session's account and name.
        assertEquals("consultant-9", NimUIKit.getSessionAccount());
        assertEquals("Ann", NimUIKit.getSessionName());
    }
}
