/*
 * Collects a consultant's registration details into one ConsultantInfoEntity and submits it to the
 * server. afterSetContentView reads an optional entity, status code and message from the intent,
 * wires the listeners and fills the form from the entity. Tapping a picture uploads the chosen
 * image and stores the returned URL on the entity by slot number. Tapping a picker fetches the
 * degree or country list once, caches it, and writes the chosen id and name onto the entity.
 * submit checks the text fields in order, copies them onto the entity, sends the whole entity and
 * closes the screen on success.
 */
package com.calnevio.platform.mine_module.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.luck.picture.lib.tools.ToastUtils;
import com.calnevio.platform.lib_icon.api.BaseObserver;
import com.calnevio.platform.lib_icon.api.common.CommonApi;
import com.calnevio.platform.lib_icon.entity.ConsultantInfoEntity;
import com.calnevio.platform.lib_icon.entity.CountryEntity;
import com.calnevio.platform.lib_icon.entity.DegreeEntity;
import com.calnevio.platform.lib_icon.entity.DocumentationEntity;
import com.calnevio.platform.mine_module.R;
import com.calnevio.platform.mine_module.R2;
import com.velvivio.base.activity.BaseActivity;
import com.velvivio.base.activity.BasicActivity;
import com.velvivio.picker.builder.OptionsPickerBuilder;
import com.velvivio.picker.listener.OnOptionsSelectListener;
import com.velvivio.picker.view.OptionsPickerView;
import com.velvivio.util.APKUtil;
import com.velvivio.util.GlideUtil;
import com.velvivio.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.platform.lib_icon.utils.RouteUtils;

/**
 * 注册顾问
 */
@Route(path = RouteUtils.MINE_CONSULTANT_CERTIFICATION_ACT)
public class ConsultantCertificationAct extends BasicActivity {
    @BindView(R2.id.chineseNameTv)
    EditText chineseNameEt;
    @BindView(R2.id.englishNameTv)
    EditText englishNameEt;
    @BindView(R2.id.countryTv)
    TextView countryTv;
    @BindView(R2.id.headPortraitIv)
    ImageView headIv;
    @BindView(R2.id.lastDegreeTv)
    TextView lastDegreeTv;
    @BindView(R2.id.lastDegreeCertificateIv)
    ImageView lastDegreeCertificateIv;
    @BindView(R2.id.lastSchoolEt)
    EditText lastSchoolEt;
    @BindView(R2.id.secondDegreeTv)
    TextView secondDegreeTv;
    @BindView(R2.id.secondSchoolEt)
    EditText secondSchoolEt;
    @BindView(R2.id.secondDegreeCertificateIv)
    ImageView secondDegreeCertificateIv;
    @BindView(R2.id.relevantExperienceEt)
    EditText relevantExperienceEt;
    @BindView(R2.id.specialHonorEt)
    EditText specialHonorEt;
    @BindView(R2.id.abstractEt)
    EditText abstractEt;
    @BindView(R2.id.submitTv)
    TextView submitTv;
    @BindView(R2.id.frontIv)
    ImageView frontIv;
    @BindView(R2.id.reverseSideIv)
    ImageView reverseSideIv;
    @BindView(R2.id.status)
    TextView status;
    /**
     * Country list, null until the first fetch returns; once set, initOptionPicker reuses it
     * without asking the server again.
     */
    private List<CountryEntity> countryEntities;
    /**
     * Degree list shared by both degree pickers; while null, opening either degree picker fetches
     * it first.
     */
    private List<DegreeEntity> degreeEntities;
    /**
     * The most recently built picker. initOptionPicker replaces it on every tap, and the fetch
     * callbacks show their list in whichever picker this holds when the response arrives.
     */
    private OptionsPickerView pvOptions;
    /**
     * Starts as an empty entity so uploads and picker choices have somewhere to land.
     * afterSetContentView replaces it with the "data" extra when there is one.
     */
    private ConsultantInfoEntity consultantInfoEntity=new ConsultantInfoEntity();
    /**
     * Status code from the intent. The status line stays hidden only while the code equals this
     * default, and any other value shows message.
     */
    private String code="A0110";
    /**
     * Read from the "message" extra even when that extra is absent, so it can be null.
     */
    private String message;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification_layout);
    }

    @Override
    protected void afterSetContentView() {
        super.afterSetContentView();
        setTitleText(getString(R.string.register));
        if (getIntent()!=null){
            // A "data" extra replaces the blank entity, so setData pre-fills the form from it and
            // later edits build on its existing values, including its image URLs and ids.
            if (getIntent().hasExtra("data")) consultantInfoEntity=getIntent().getParcelableExtra("data");
            if (getIntent().hasExtra("code")) code=getIntent().getStringExtra("code");
            message=getIntent().getStringExtra("message");
        }
        initListener();
        setData();
    }

    private void setData(){
        // Example: with no "code" extra the code stays A0110 and the line is hidden; an intent
        // carrying any other code shows the message text.
        if (!code.equals("A0110")){
            status.setVisibility(View.VISIBLE);
            status.setText(message);
        }else {
            status.setVisibility(View.GONE);
        }
        // With no entity the views keep their layout defaults.
        if (consultantInfoEntity!=null){
            countryTv.setText(consultantInfoEntity.getCountryName());
            chineseNameEt.setText(consultantInfoEntity.getConsultantChineseName());
            englishNameEt.setText(consultantInfoEntity.getConsultantEnglishName());
            lastSchoolEt.setText(consultantInfoEntity.getHighestAcademicQualificationsSchool());
            lastDegreeTv.setText(consultantInfoEntity.getHighestAcademicQualificationDegreeName());
            secondSchoolEt.setText(consultantInfoEntity.getSecondaryHighEducationSchool());
            secondDegreeTv.setText(consultantInfoEntity.getSecondaryHighEducationDegreeName());
            relevantExperienceEt.setText(consultantInfoEntity.getRelatedExperience());
            specialHonorEt.setText(consultantInfoEntity.getSpecialHonor());
            abstractEt.setText(consultantInfoEntity.getConsultantBrief());
            // Images load from the entity's stored URLs, so a passed-in entity shows the pictures
            // it already has.
            GlideUtil.lodeUrl(consultantInfoEntity.getAvatar(),headIv);
            GlideUtil.lodeUrl(consultantInfoEntity.getFrontIdcard(),frontIv);
            GlideUtil.lodeUrl(consultantInfoEntity.getReverseIdcard(),reverseSideIv);
            GlideUtil.lodeUrl(consultantInfoEntity.getHighestAcademicQualificationCertUrl(),lastDegreeCertificateIv);
            GlideUtil.lodeUrl(consultantInfoEntity.getSecondaryHighEducationCertUrl(),secondDegreeCertificateIv);
        }
    }

    private void initListener() {
        // All five image slots follow one pattern: pick one picture, hide the keyboard, preview
        // the local file at once, then upload it with the slot's number from 1 to 5, which
        // uploadFile maps to an entity field.
        headIv.setOnClickListener((v)->{
            singlePictureSelector(true, false,new BaseActivity.SinglePictureSelectedListener() {
                @Override
                public void onResult(String path) {
                    APKUtil.hintKeyBoard(ConsultantCertificationAct.this);
                    // An empty path means nothing was chosen; the preview and the entity stay as
                    // they were.
                    if (!StringUtils.isEmpty(path)) {
                        GlideUtil.lodeUrl(path, headIv);
                        uploadFile(path, 1);
                    }
                }
            });
        });
        frontIv.setOnClickListener((v)->{
            singlePictureSelector(true, false,new BaseActivity.SinglePictureSelectedListener() {
                @Override
                public void onResult(String path) {
                    APKUtil.hintKeyBoard(ConsultantCertificationAct.this);
                    if (!StringUtils.isEmpty(path)) {
                        GlideUtil.lodeUrl(path, frontIv);
                        uploadFile(path, 2);
                    }
                }
            });
        });
        reverseSideIv.setOnClickListener((v)->{
            singlePictureSelector(true, false,new BaseActivity.SinglePictureSelectedListener() {
                @Override
                public void onResult(String path) {
                    APKUtil.hintKeyBoard(ConsultantCertificationAct.this);
                    if (!StringUtils.isEmpty(path)) {
                        GlideUtil.lodeUrl(path, reverseSideIv);
                        uploadFile(path, 3);
                    }
                }
            });
        });
        lastDegreeCertificateIv.setOnClickListener((v)->{
            singlePictureSelector(true, false,new BaseActivity.SinglePictureSelectedListener() {
                @Override
                public void onResult(String path) {
                    APKUtil.hintKeyBoard(ConsultantCertificationAct.this);
                    if (!StringUtils.isEmpty(path)) {
                        GlideUtil.lodeUrl(path, lastDegreeCertificateIv);
                        uploadFile(path, 4);
                    }
                }
            });
        });
        secondDegreeCertificateIv.setOnClickListener((v)->{
            singlePictureSelector(true, false,new BaseActivity.SinglePictureSelectedListener() {
                @Override
                public void onResult(String path) {
                    APKUtil.hintKeyBoard(ConsultantCertificationAct.this);
                    if (!StringUtils.isEmpty(path)) {
                        GlideUtil.lodeUrl(path, secondDegreeCertificateIv);
                        uploadFile(path, 5);
                    }
                }
            });
        });
        // Picker types are 1 for the highest degree, 2 for the second degree and 3 for the
        // country.
        lastDegreeTv.setOnClickListener((v)->{
            initOptionPicker(1);
        });
        secondDegreeTv.setOnClickListener((v)->{
            initOptionPicker(2);
        });
        countryTv.setOnClickListener((v)->{
            initOptionPicker(3);
        });
        submitTv.setOnClickListener((v)->{
            submit();
        });
    }

    /**
     * 上传图片
     * @param path 本地图片路径
     * @param type 1:头像 2：身份证正面 3：身份证反面 4：高等教育学位 5：二级高等教育学位
     */
    final void uploadFile(String path,int type){
        // An empty path does nothing, not even show the progress dialog.
        if (!StringUtils.isEmpty(path)){
            List<String> list=new ArrayList<>();
            list.add(path);
            showProgressDialog();
            // Each call sends a single file. The response is a list, and only the first entry's
            // URL is used.
            CommonApi.uploadFile(list)
                    .compose(CommonApi.getInstance().applySchedulers(new BaseObserver<List<DocumentationEntity>>() {
                        @Override
                        public void onSuccess(List<DocumentationEntity> result, String... msg) {
                            hideProgressDialog();
                            // Example: type 2 with a non-empty result stores the first entry's URL
                            // as the front ID card. An empty or null result, or a type outside 1
                            // to 5, leaves the entity unchanged while the view keeps the local
                            // preview.
                            if (result != null && result.size() > 0) {
                                if (type==1){
                                    consultantInfoEntity.setAvatar(result.get(0).getFileUrl());
                                }else if (type==2){
                                    consultantInfoEntity.setFrontIdcard(result.get(0).getFileUrl());
                                }else if (type==3){
                                    consultantInfoEntity.setReverseIdcard(result.get(0).getFileUrl());
                                }else if (type==4){
                                    consultantInfoEntity.setHighestAcademicQualificationCertUrl(result.get(0).getFileUrl());
                                }else if (type==5){
                                    consultantInfoEntity.setSecondaryHighEducationCertUrl(result.get(0).getFileUrl());
                                }
                            }
                        }
                        @Override
                        public void onFailure(String errorCode, String errorMsg) {
                            // Failure only closes the dialog; the entity keeps its earlier URL for
                            // this slot.
                            hideProgressDialog();
                        }
                    }));
        }
    }
    /**
     * Checks run in a fixed order, country first and then the seven text fields; the first empty
     * one shows its prompt and stops. Each field that passes is written to the entity before the
     * next check, so an early stop still leaves the earlier fields updated. Degree choices and
     * images are not checked here.
     */
    private void submit(){
        APKUtil.hintKeyBoard(this);
        String chineseName=chineseNameEt.getText().toString();
        String englishName=englishNameEt.getText().toString();
        String lastSchool=lastSchoolEt.getText().toString();
        String secondSchool=secondSchoolEt.getText().toString();
        String relevantExperience=relevantExperienceEt.getText().toString();
        String specialHonor=specialHonorEt.getText().toString();
        String abstractString=abstractEt.getText().toString();

        // Country is judged by the id on the entity, which the incoming entity or the country
        // picker sets, not by the text shown in countryTv.
        if (consultantInfoEntity != null && StringUtils.isEmpty(consultantInfoEntity.getCountryId())) {
            ToastUtils.show(getString(R.string.please_enter_country_area));
            return;
        }

        if (StringUtils.isEmpty(chineseName)){
            ToastUtils.show(getString(R.string.please_enter_your_name));
            return;
        }else {
            consultantInfoEntity.setConsultantChineseName(chineseName);
        }

        if (StringUtils.isEmpty(englishName)){
            ToastUtils.show(getString(R.string.please_enter_your_english_name));
            return;
        }else {
            consultantInfoEntity.setConsultantEnglishName(englishName);
        }

        if (StringUtils.isEmpty(lastSchool)){
            ToastUtils.show(getString(R.string.please_enter_your_school));
            return;
        }else {
            consultantInfoEntity.setHighestAcademicQualificationsSchool(lastSchool);
        }

        // Both school fields use the same prompt, so the message does not say which one is empty.
        if (StringUtils.isEmpty(secondSchool)){
            ToastUtils.show(getString(R.string.please_enter_your_school));
            return;
        }else {
            consultantInfoEntity.setSecondaryHighEducationSchool(secondSchool);
        }

        if (StringUtils.isEmpty(relevantExperience)){
            ToastUtils.show(getString(R.string.please_enter_relevant_experience));
            return;
        }else {
            consultantInfoEntity.setRelatedExperience(relevantExperience);
        }

        if (StringUtils.isEmpty(specialHonor)){
            ToastUtils.show(getString(R.string.please_enter_special_honor));
            return;
        }else {
            consultantInfoEntity.setSpecialHonor(specialHonor);
        }

        if (StringUtils.isEmpty(abstractString)){
            ToastUtils.show(getString(R.string.please_enter_abstract));
            return;
        }else {
            consultantInfoEntity.setConsultantBrief(abstractString);
        }

        showProgressDialog();
        // The whole entity is sent, including the image URLs and degree ids gathered earlier by
        // uploads and pickers.
        CommonApi.improveUserInformation(consultantInfoEntity)
                .compose(CommonApi.getInstance().applySchedulers(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object entity, String... msg) {
                        hideProgressDialog();
                        ToastUtils.show(getString(R.string.submit_successfully));
                        // The screen closes only on success; on failure the form stays filled and
                        // submit can be tapped again.
                        finish();
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        hideProgressDialog();
                    }
                }));
    }

    /**
     * Fetches all degrees behind a progress dialog and caches them in degreeEntities. If a picker
     * exists, it loads the list and shows it without checking whether the list is empty.
     */
    private void  getDegreeList(){
        showProgressDialog();
        CommonApi.findAppAllDegreeList()
                .compose(CommonApi.getInstance().applySchedulers(new BaseObserver<List<DegreeEntity>>() {
                    @Override
                    public void onSuccess(List<DegreeEntity> result, String... msg) {
                        hideProgressDialog();
                        degreeEntities=result;
                        if (pvOptions!=null){
                            pvOptions.setPicker(degreeEntities);
                            pvOptions.show();
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        hideProgressDialog();
                    }
                }));
    }
    /**
     * Fetches countries without opening the progress dialog. The result is cached even when it is
     * empty, but the picker opens only for a non-empty list, and an empty cached list is reused on
     * later taps without another request.
     */
    private void getCountryList() {
        CommonApi.findAppAllCountryList()
                .compose(CommonApi.getInstance().applySchedulers(new BaseObserver<List<CountryEntity>>() {
                    @Override
                    public void onSuccess(List<CountryEntity> result, String... msg) {
                        countryEntities = result;
                        if (pvOptions!=null&&countryEntities!=null&&countryEntities.size()>0){
                            pvOptions.setPicker(countryEntities);
                            pvOptions.show();
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        hideProgressDialog();
                    }
                }));
    }
    /**
     * @param type 1.最高学历
     *             2.第二学历
     *             3.国家/地区
     */
    private void initOptionPicker(int type) {
        APKUtil.hintKeyBoard(this);
        // A new picker is built on every tap. Its listener keeps type and, on selection, reads the
        // cached list at index options1, the row the user chose.
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Type 3 sets the country, type 2 the second degree, and any other value, here 1,
                // the highest degree. Each branch stores both the id and the display name, so
                // setData can show the name later.
                if (type == 3) {
                    countryTv.setText(countryEntities.get(options1).getCountryName());
                    consultantInfoEntity.setCountryId(countryEntities.get(options1).getId());
                    consultantInfoEntity.setCountryName(countryEntities.get(options1).getCountryName());
                }else if (type==2){
                    secondDegreeTv.setText(degreeEntities.get(options1).getLabel());
                    consultantInfoEntity.setSecondaryHighEducationDegree(degreeEntities.get(options1).getId());
                    consultantInfoEntity.setSecondaryHighEducationDegreeName(degreeEntities.get(options1).getLabel());
                } else {
                    lastDegreeTv.setText(degreeEntities.get(options1).getLabel());
                    consultantInfoEntity.setHighestAcademicQualificationDegree(degreeEntities.get(options1).getId());
                    consultantInfoEntity.setHighestAcademicQualificationDegreeName(degreeEntities.get(options1).getLabel());
                }
            }
        }).setContentTextSize(20)
                .setDividerColor(ContextCompat.getColor(this, R.color.divider_color))
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(ContextCompat.getColor(this, R.color.blue_1296DB))
                .setCancelColor(ContextCompat.getColor(this, R.color.blue_1296DB))
                .setSubmitColor(ContextCompat.getColor(this, R.color.blue_1296DB))
                .setTextColorCenter(Color.BLACK)
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setOutSideColor(0x00000000)//设置外部遮罩颜色
                .build();
        // A cached list opens at once; otherwise the fetch callback fills and shows the picker
        // built above.
        if (type==3){
            if (countryEntities==null){
                getCountryList();
            }else {
                pvOptions.setPicker(countryEntities);
                pvOptions.show();
            }
        }else {
            if (degreeEntities==null){
                getDegreeList();
            }else {
                pvOptions.setPicker(degreeEntities);
                pvOptions.show();
            }
        }
    }
}
