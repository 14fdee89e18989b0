/*
 * Drives the consultant certification screen. One test starts it with a filled consultant entity
 * plus a code and message in the intent, and checks that the fields are prefilled. It then
 * replaces the head portrait through the picture picker's result, which causes an upload, picks a
 * degree and submits. Finally it checks the posted body, the success toast and that the screen
 * finishes. The other test starts it with no extras and checks that submit is stopped, first by
 * the empty country and then by the empty name.
 */
package com.calnevio.platform.mine_module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.calnevio.platform.lib_icon.entity.ConsultantInfoEntity;
import com.calnevio.platform.mine_module.activity.ConsultantCertificationAct;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;

import java.io.File;
import java.util.ArrayList;

/** J8 consultant certification. */
public class ConsultantCertificationTest extends AccountTest {

    @Test
    public void theFormIsFilledFromTheEntityAndSubmitted() throws Exception {
        ConsultantInfoEntity e = new ConsultantInfoEntity();
        e.setCountryId("1");
        e.setCountryName("China");
        e.setConsultantChineseName("李安");
        e.setConsultantEnglishName("Ann");
        e.setHighestAcademicQualificationsSchool("PKU");
        e.setSecondaryHighEducationSchool("UCL");
        e.setRelatedExperience("10 years");
        e.setSpecialHonor("Award");
        e.setConsultantBrief("Brief");
        // The status view shows the message extra, not the code, as the next assertion checks.
        ConsultantCertificationAct a = start(ConsultantCertificationAct.class, new Intent(app, ConsultantCertificationAct.class)
                .putExtra("data", e).putExtra("code", "A0109").putExtra("message", "Photo unclear"));
        assertEquals("Photo unclear", text(a, R.id.status));
        assertEquals("China", text(a, R.id.countryTv));
        assertEquals("李安", text(a, R.id.chineseNameTv));

        // Storage permissions are granted first, because the next steps expect the portrait tap to
        // have started an activity for result.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(a, R.id.headPortraitIv);
        LocalMedia photo = new LocalMedia();
        photo.setCompressPath(File.createTempFile("head", ".jpg").getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(photo);
        // Hands the picker's result back to the activity: the selection holds one item whose
        // compress path is a real temp file. idle() then runs the pending upload so its request
        // can be checked.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        idle();
        assertTrue(backend.request("commonCon/appUploadFileHuawei") != null);
        pickFirst(a, R.id.lastDegreeTv);
        assertEquals("Bachelor", text(a, R.id.lastDegreeTv));

        click(a, R.id.submitTv);
        String body = backend.request("user/improveUserInformation");
        // The avatar is expected as a remote URL rather than the local temp path. The first degree
        // entry, shown as Bachelor, is sent as "1".
        assertTrue(body.contains("\"avatar\":\"https://files.example/photo.jpg\"") && body.contains("\"highestAcademicQualificationDegree\":\"1\"")
                && body.contains("\"consultantBrief\":\"Brief\""));
        assertEquals(a.getString(R.string.submit_successfully), toast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void anEmptyCountryThenAnEmptyNameStopTheSubmit() {
        // With no extras the country is empty, so the first submit stops at the country check.
        // Picking the first country moves the stop to the name check.
        ConsultantCertificationAct a = start(ConsultantCertificationAct.class);
        click(a, R.id.submitTv);
        assertEquals(a.getString(R.string.please_enter_country_area), toast());
        pickFirst(a, R.id.countryTv);
        assertEquals("China", text(a, R.id.countryTv));
        click(a, R.id.submitTv);
        assertEquals(a.getString(R.string.please_enter_your_name), toast());
    }
}
