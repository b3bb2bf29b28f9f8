/*
 * Robolectric tests for photo slots (gallery pick, camera capture through a content address,
 * processing and upload with token renewal), the big-photo viewer, HTML pages with their script
 * object, and the hybrid bridge that pages call. Tests press views, play the other app by feeding
 * results through receiveResult or onActivityResult, and read outcomes from view models, result
 * intents, toasts and BackendServer. UploadFileManager.tokenQiniu is static state, so the upload
 * test sets it itself before each save instead of relying on an earlier value. setUp grants every
 * permission before each test.
 */
package com.obtavex.user.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.gartaro.photocut.YDCropper;
import com.gartaro.photocut.util.StorageUtils;
import com.obtavex.user.AppRunner;
import com.obtavex.user.R;
import com.obtavex.user.base.C;
import com.obtavex.user.base.bean.BPhotoUploadBean;
import com.obtavex.user.base.bean.TokenQiniu;
import com.obtavex.user.base.hybrid.HybridScript;
import com.obtavex.user.base.hybrid.HybridUrlUtils;
import com.obtavex.user.base.request.UploadFileManager;
import com.obtavex.user.base.service.LocationService;
import com.obtavex.user.base.viewmodel.HybridVM;
import com.obtavex.user.pcenter.activity.GLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.server.BackendServer;

/** Photo picking and upload, the big-photo viewer, the web pages and the script bridge. */
@RunWith(RobolectricTestRunner.class)
public class PhotoWebTest {

    @Before
    public void setUp() throws Exception {
        AppRunner.grantAll();
    }

    /**
     * Explicit intent bound to the Robolectric application, used as the launch intent of each
     * screen under test.
     */
    private static Intent intent(Class<?> cls) { return new Intent(RuntimeEnvironment.getApplication(), cls); }

    @Test
    public void pickerAsksNoMoreForACameraDeniedForGood() throws Exception {
        // Revoked after setUp's grant, so tapping a slot makes the screen request the camera
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        // One slot is passed as the list under "yundi", together with a string under "yundi1".
        ArrayList<BPhotoUploadBean> slots = new ArrayList<>(Arrays.asList(new BPhotoUploadBean("身份证正面")));
        BPhotoUploadActivity screen = AppRunner.start(BPhotoUploadActivity.class,
                intent(BPhotoUploadActivity.class).putExtra("yundi", slots).putExtra("yundi1", "上传证件"));
        ((ListView) screen.findViewById(R.id.lv_listview)).getChildAt(0).findViewById(R.id.uploadPhotoIv).performClick();
        // the user once chose "don't ask again": the system refuses at once, with no dialog
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        AppRunner.idle(0);
        // assertSame shows that no new permission request followed the refusal, and the picker
        // popup stays closed.
        assertSame(asked, shadowOf(screen).getLastRequestedPermission());
        assertFalse(screen.imagePicker.getmPopupWindow().isShowing());
    }

    @Test
    public void pickCompressAndUploadPhoto() throws Exception {
        ArrayList<BPhotoUploadBean> slots = new ArrayList<>(Arrays.asList(new BPhotoUploadBean("身份证正面")));
        BPhotoUploadActivity screen = AppRunner.start(BPhotoUploadActivity.class,
                intent(BPhotoUploadActivity.class).putExtra("yundi", slots).putExtra("yundi1", "上传证件"));
        // The save menu starts disabled, because the slot has no picture yet; it is checked again
        // once a path is set.
        assertFalse(screen.findViewById(R.id.ll_menu).isEnabled());

        // tap the slot, then 相册 in the picker
        ListView list = screen.findViewById(R.id.lv_listview);
        list.getChildAt(0).findViewById(R.id.uploadPhotoIv).performClick();
        assertTrue(screen.imagePicker.getmPopupWindow().isShowing());
        screen.imagePicker.getmPopupWindow().getContentView().findViewById(R.id.btn_photo).performClick();
        // The gallery intent started for a result; receiveResult below pairs the reply with this
        // request.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;

        // the gallery hands back a picture
        File png = File.createTempFile("pick", ".png");
        // A 40x30 red PNG in a temp file plays the gallery's picture, and Uri.fromFile hands it
        // back as a file: address.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        String path = screen.getViewModel().photoUploadBeens.get(0).getPath();
        // The slot stores the path of a processed copy under cropCache, not the picked file. A
        // nonzero length shows that the copy was actually written.
        assertTrue(path.contains("cropCache") && new File(path).length() > 0);
        assertTrue(screen.findViewById(R.id.ll_menu).isEnabled());

        // 保存 with a token the server no longer knows: refused, the screen stays, the token is dropped
        UploadFileManager.tokenQiniu = token("gone", 3600_000);
        screen.findViewById(R.id.ll_menu).performClick();
        // The upload passes through several queued steps, so the test idles up to 50 times until
        // the failure toast appears and then checks that the token was cleared.
        for (int i = 0; i < 50 && !"上传失败".equals(ShadowToast.getTextOfLatestToast()); i++) AppRunner.idle(0);
        assertFalse(screen.isFinishing());
        assertNull(UploadFileManager.tokenQiniu);

        // 保存 again, the app holding an expired token: a new one is fetched, the photo stored, the list handed back
        UploadFileManager.tokenQiniu = token("old", -60_000);
        screen.findViewById(R.id.ll_menu).performClick();
        for (int i = 0; i < 50 && !screen.isFinishing(); i++) AppRunner.idle(0);
        // Result code 20 is set when the screen finishes with the uploaded list. Each returned
        // bean's photo name is the key the file was stored under on the server.
        assertEquals(20, shadowOf(screen).getResultCode());
        List<BPhotoUploadBean> back = (List<BPhotoUploadBean>) shadowOf(screen).getResultIntent()
                .getSerializableExtra(BPhotoUploadActivity.DATA_LIST);
        String key = back.get(0).getPhtoName();
        // Comparing the stored byte count with the local file's length shows that the processed
        // copy at path is what was uploaded.
        assertEquals(new File(path).length(), BackendServer.qiniuFile(key).length);
    }

    @Test
    public void takePhotoThroughAContentAddress() throws Exception {
        ArrayList<BPhotoUploadBean> slots = new ArrayList<>(Arrays.asList(new BPhotoUploadBean("驾驶证")));
        BPhotoUploadActivity screen = AppRunner.start(BPhotoUploadActivity.class,
                intent(BPhotoUploadActivity.class).putExtra("yundi", slots).putExtra("yundi1", "上传证件"));
        ((ListView) screen.findViewById(R.id.lv_listview)).getChildAt(0).findViewById(R.id.uploadPhotoIv).performClick();
        screen.imagePicker.getmPopupWindow().getContentView().findViewById(R.id.btn_takePhoto).performClick();
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera is handed a content: address, not a file: path, so the test writes through
        // the content resolver as a camera app would.
        assertEquals("content", output.getScheme());

        // the camera app writes its picture through the address it was handed (closing the
        // descriptor itself would need java.io opened to Robolectric)
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        // "w" opens the address for writing; the JPEG written here is what the screen reads once
        // the result arrives.
        ParcelFileDescriptor fd = screen.getContentResolver().openFileDescriptor(output, "w");
        try (OutputStream out = new FileOutputStream(fd.getFileDescriptor())) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The data intent is null, as camera results often are, so the screen has to rely on the
        // output address it passed to the camera.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        String path = screen.getViewModel().photoUploadBeens.get(0).getPath();
        assertTrue(path, path.contains("cropCache") && new File(path).length() > 0);
    }

    @Test
    public void photoTakenWhileTheScreenWasRebuiltIsKept() throws Exception {
        // the system ended the app while the camera was in front; the camera wrote its picture to
        // the address it was handed, and a new screen gets the result
        BPhotoUploadActivity screen = AppRunner.start(BPhotoUploadActivity.class, intent(BPhotoUploadActivity.class)
                .putExtra("yundi", new ArrayList<>(Arrays.asList(new BPhotoUploadBean("驾驶证")))).putExtra("yundi1", "上传证件"));
        // The picture goes into the cropper's own cache directory, named camera_ followed by the
        // current millis. onActivityResult is then called on a screen that never launched the
        // camera, so the test checks that the picture is found without any state left from a
        // camera launch.
        File dir = new File(StorageUtils.getCacheDirectory(screen), YDCropper.CACHE_DIR);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "camera_" + System.currentTimeMillis() + ".jpg"))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        screen.onActivityResult(YDCropper.REQUEST_CAMERA, Activity.RESULT_OK, null);
        String path = screen.getViewModel().photoUploadBeens.get(0).getPath();
        assertTrue(path, path != null && path.contains("cropCache") && new File(path).length() > 0);
    }

    /**
     * timeLimit is an absolute time in milliseconds, now plus validFor. For example, -60_000 gives
     * a limit one minute in the past.
     */
    private static TokenQiniu token(String value, long validFor) {
        TokenQiniu token = new TokenQiniu();
        token.qiNiuToken = value;
        token.timeLimit = System.currentTimeMillis() + validFor;
        return token;
    }

    @Test
    public void bigPhotoViewerPagesAndDeletes() {
        // Three photos, opening at index 1 with deletion allowed. The counter shows the position
        // plus one over the count, so "2/3".
        Intent in = intent(ShowBigPhotoActivity.class)
                .putExtra(ShowBigPhotoActivity.PHOTO_LIST, new ArrayList<>(Arrays.asList("a.jpg", "b.jpg", "c.jpg")))
                .putExtra(ShowBigPhotoActivity.POSITION, 1)
                .putExtra(ShowBigPhotoActivity.DELETE, true);
        ShowBigPhotoActivity screen = AppRunner.start(ShowBigPhotoActivity.class, in);
        TextView counter = screen.findViewById(R.id.tv_currentPage);
        assertEquals("2/3", counter.getText().toString());

        // Deleting the shown photo, b.jpg, leaves [a.jpg, c.jpg]. The counter then reads "1/2".
        screen.findViewById(R.id.ll_menu).performClick();   // the trash button
        assertEquals("1/2", counter.getText().toString());
        // Back returns RESULT_CODE, with DELETELIST naming only the photo that was removed.
        screen.onBackPressed();
        assertEquals(ShowBigPhotoActivity.RESULT_CODE, shadowOf(screen).getResultCode());
        assertEquals(Arrays.asList("b.jpg"), shadowOf(screen).getResultIntent()
                .getStringArrayListExtra(ShowBigPhotoActivity.DELETELIST));
    }

    @Test
    public void htmlPageLoadsAndItsScriptToasts() throws Exception {
        HtmlActivity screen = AppRunner.start(HtmlActivity.class,
                intent(HtmlActivity.class).putExtra("yundi1", C.NET.H5_HELP));
        // The WebView shadow does not run page script. The test therefore checks that the page
        // text contains the call, then makes the same call on the registered myObj object itself.
        assertEquals(C.NET.H5_HELP, shadowOf(screen.webView).getLastLoadedUrl());
        assertTrue(AppRunner.page(C.NET.H5_HELP).contains("myObj.funFromAndroid1('客服电话 075500000000')"));
        ((HtmlActivity.JavaScriptObject) shadowOf(screen.webView).getJavascriptInterface("myObj"))
                .funFromAndroid1("客服电话 075500000000");
        // Runs queued main-thread work so the toast exists before its text is read.
        AppRunner.idle(0);
        assertEquals("客服电话 075500000000", ShadowToast.getTextOfLatestToast());
        // every page of C's that the app opens answers from the stand-in
        for (java.lang.reflect.Field f : C.NET.class.getFields())
            if (f.getName().startsWith("H5_")) AppRunner.page((String) f.get(null));
    }

    @Test
    public void hybridBridgeAnswersThePage() throws Exception {
        // The service is created before the page so the geolocation request below has something to
        // answer it.
        Robolectric.buildService(LocationService.class).create();
        String url = HybridUrlUtils.getOrderUrl("88");
        HybridActivity screen = AppRunner.start(HybridActivity.class, intent(HybridActivity.class).putExtra("yundi1", url));
        assertEquals(url, shadowOf(screen.webView).getLastLoadedUrl());
        assertTrue(AppRunner.page(url).contains("myObj.YDHybrid_common_pay("));
        // This is the object the page reaches as myObj; the bridge calls below do what the page's
        // script would do.
        HybridScript bridge = (HybridScript) shadowOf(screen.webView).getJavascriptInterface("myObj");

        // the page shows the share icon for its order
        bridge.YDHybrid_common_shareIconToggle("show", "88", "2");
        AppRunner.idle(0);
        HybridVM vm = screen.getViewModel();
        assertTrue(vm.isShow);
        assertEquals("88", vm.orderId);
        assertEquals(2, vm.serviceType);

        // the page asks where the user is: the location service answers through the callback
        bridge.YDHybrid_common_geolocation("onLocated");
        // After 5000 ms the location has been reported. The answer is loaded as a javascript: URL
        // that calls the named callback with two decimal numbers.
        AppRunner.idle(5000);
        assertTrue(shadowOf(screen.webView).getLastLoadedUrl().matches("javascript:onLocated\\([0-9.]+,[0-9.]+\\)"));

        // a signed-out user asked for login info is sent to the login screen
        bridge.YDHybrid_common_getLoginInfo("onUser", "1");
        AppRunner.idle(0);
        assertEquals(GLoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // the page opens the coach order list in the main screen
        bridge.YDHybrid_common_toOrderList("3");
        AppRunner.idle(0);
        Intent main = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("TO_DDT_ORDER_LIST", false));
    }

    @Test
    public void homePageTabsAndMakeAgainFromThePage() throws Exception {
        // Built through a kept controller, unlike screens from AppRunner.start, so that later the
        // same instance can receive newIntent.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                intent(MainActivity.class)).setup();
        AppRunner.idle(0);
        ViewPager pages = main.get().findViewById(R.id.vp_main);
        // This button turns the home pager to index 2.
        main.get().findViewById(R.id.rl_zuche).performClick();
        assertEquals(2, pages.getCurrentItem());

        // 再来一单 on a charter order page: back on the home page's charter tab, form filled in
        HybridActivity page = AppRunner.start(HybridActivity.class, intent(HybridActivity.class)
                .putExtra("yundi1", HybridUrlUtils.getBaochepackageDetailUrl("7")));
        assertTrue(AppRunner.page(HybridUrlUtils.getBaochepackageDetailUrl("7")).contains("myObj.YDHybrid_baoche_makeAgain("));
        ((HybridScript) shadowOf(page.webView).getJavascriptInterface("myObj")).YDHybrid_baoche_makeAgain(
                "{\"orderType\":\"1\",\"passengerNum\":\"5\",\"startTime\":\"2026-12-20 09:00\"}");
        AppRunner.idle(0);
        assertTrue(page.isFinishing());
        // Robolectric does not deliver a started intent on its own, so the test hands it to the
        // kept MainActivity. That activity then turns to page 1 and fills in the form.
        main.newIntent(shadowOf(page).getNextStartedActivity());   // MainActivity is the task's root
        AppRunner.idle(0);
        assertEquals(1, pages.getCurrentItem());
        assertEquals("5", ((EditText) main.get().findViewById(R.id.et_people_num)).getText().toString());
    }
}
