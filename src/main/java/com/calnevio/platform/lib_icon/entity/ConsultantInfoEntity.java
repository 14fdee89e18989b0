/*
 * Holds a consultant's profile form as eighteen strings: country, Chinese and English names, two
 * education records each with school, degree, degree name and certificate URL, experience, honors,
 * a brief, an avatar and the two ID-card fields. A caller can build one empty with the public
 * constructor and fill it through setters, or receive one rebuilt from a Parcel through CREATOR.
 * Getters never return null, while setters and the parcel methods keep null as is. writeToParcel
 * and the Parcel constructor must list the fields in the same order, because a Parcel stores
 * values by position, not by name.
 */
package com.calnevio.platform.lib_icon.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Consultant certification form, as the server returns it at login and takes it back.
 */
public class ConsultantInfoEntity implements Parcelable {
    /**
     * countryId and countryName are stored independently; nothing here keeps them consistent, so
     * setting one leaves the other unchanged.
     */
    private String countryId;
    private String countryName;
    private String consultantChineseName;
    private String consultantEnglishName;
    private String highestAcademicQualificationsSchool;
    /**
     * Has a setter but no getter; besides that setter, only writeToParcel and the Parcel
     * constructor read or write it. The same holds for secondaryHighEducationDegree.
     */
    private String highestAcademicQualificationDegree;
    private String highestAcademicQualificationDegreeName;
    private String highestAcademicQualificationCertUrl;
    private String secondaryHighEducationSchool;
    private String secondaryHighEducationDegree;
    private String secondaryHighEducationDegreeName;
    private String secondaryHighEducationCertUrl;
    private String relatedExperience;
    private String specialHonor;
    private String consultantBrief;
    private String avatar;
    private String frontIdcard;
    private String reverseIdcard;

    /**
     * Needed because declaring the protected Parcel constructor removes Java's implicit
     * no-argument constructor; without this one, code outside the package could not create an
     * empty form to fill with setters.
     */
    public ConsultantInfoEntity() {
    }

    /**
     * Turns a null field into "", as every getter in this class does; a caller therefore cannot
     * tell an unset field from one set to the empty string.
     */
    public String getCountryId() {
        return countryId == null ? "" : countryId;
    }

    /**
     * Stores the value as given, null included; like the other setters it does no trimming or
     * validation, and a later getter call turns null into "".
     */
    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getCountryName() {
        return countryName == null ? "" : countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getConsultantChineseName() {
        return consultantChineseName == null ? "" : consultantChineseName;
    }

    public void setConsultantChineseName(String consultantChineseName) {
        this.consultantChineseName = consultantChineseName;
    }

    public String getConsultantEnglishName() {
        return consultantEnglishName == null ? "" : consultantEnglishName;
    }

    public void setConsultantEnglishName(String consultantEnglishName) {
        this.consultantEnglishName = consultantEnglishName;
    }

    public String getHighestAcademicQualificationsSchool() {
        return highestAcademicQualificationsSchool == null ? "" : highestAcademicQualificationsSchool;
    }

    public void setHighestAcademicQualificationsSchool(String highestAcademicQualificationsSchool) {
        this.highestAcademicQualificationsSchool = highestAcademicQualificationsSchool;
    }

    public void setHighestAcademicQualificationDegree(String highestAcademicQualificationDegree) {
        this.highestAcademicQualificationDegree = highestAcademicQualificationDegree;
    }

    public String getHighestAcademicQualificationDegreeName() {
        return highestAcademicQualificationDegreeName == null ? "" : highestAcademicQualificationDegreeName;
    }

    public void setHighestAcademicQualificationDegreeName(String highestAcademicQualificationDegreeName) {
        this.highestAcademicQualificationDegreeName = highestAcademicQualificationDegreeName;
    }

    public String getHighestAcademicQualificationCertUrl() {
        return highestAcademicQualificationCertUrl == null ? "" : highestAcademicQualificationCertUrl;
    }

    public void setHighestAcademicQualificationCertUrl(String highestAcademicQualificationCertUrl) {
        this.highestAcademicQualificationCertUrl = highestAcademicQualificationCertUrl;
    }

    public String getSecondaryHighEducationSchool() {
        return secondaryHighEducationSchool == null ? "" : secondaryHighEducationSchool;
    }

    public void setSecondaryHighEducationSchool(String secondaryHighEducationSchool) {
        this.secondaryHighEducationSchool = secondaryHighEducationSchool;
    }

    public void setSecondaryHighEducationDegree(String secondaryHighEducationDegree) {
        this.secondaryHighEducationDegree = secondaryHighEducationDegree;
    }

    public String getSecondaryHighEducationDegreeName() {
        return secondaryHighEducationDegreeName == null ? "" : secondaryHighEducationDegreeName;
    }

    public void setSecondaryHighEducationDegreeName(String secondaryHighEducationDegreeName) {
        this.secondaryHighEducationDegreeName = secondaryHighEducationDegreeName;
    }

    public String getSecondaryHighEducationCertUrl() {
        return secondaryHighEducationCertUrl == null ? "" : secondaryHighEducationCertUrl;
    }

    public void setSecondaryHighEducationCertUrl(String secondaryHighEducationCertUrl) {
        this.secondaryHighEducationCertUrl = secondaryHighEducationCertUrl;
    }

    public String getRelatedExperience() {
        return relatedExperience == null ? "" : relatedExperience;
    }

    public void setRelatedExperience(String relatedExperience) {
        this.relatedExperience = relatedExperience;
    }

    public String getSpecialHonor() {
        return specialHonor == null ? "" : specialHonor;
    }

    public void setSpecialHonor(String specialHonor) {
        this.specialHonor = specialHonor;
    }

    public String getConsultantBrief() {
        return consultantBrief == null ? "" : consultantBrief;
    }

    public void setConsultantBrief(String consultantBrief) {
        this.consultantBrief = consultantBrief;
    }

    public String getAvatar() {
        return avatar == null ? "" : avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getFrontIdcard() {
        return frontIdcard == null ? "" : frontIdcard;
    }

    public void setFrontIdcard(String frontIdcard) {
        this.frontIdcard = frontIdcard;
    }

    public String getReverseIdcard() {
        return reverseIdcard == null ? "" : reverseIdcard;
    }

    public void setReverseIdcard(String reverseIdcard) {
        this.reverseIdcard = reverseIdcard;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the raw fields, not the getters, so a null survives the round trip as null rather
        // than becoming "". The order here is the wire format: a new field must be written and
        // read at the same position, or later fields shift; for example, dropping the countryName
        // write would load the Chinese name into countryName, move each later value up by one, and
        // leave the last field without its own value.
        dest.writeString(countryId);
        dest.writeString(countryName);
        dest.writeString(consultantChineseName);
        dest.writeString(consultantEnglishName);
        dest.writeString(highestAcademicQualificationsSchool);
        dest.writeString(highestAcademicQualificationDegree);
        dest.writeString(highestAcademicQualificationDegreeName);
        dest.writeString(highestAcademicQualificationCertUrl);
        dest.writeString(secondaryHighEducationSchool);
        dest.writeString(secondaryHighEducationDegree);
        dest.writeString(secondaryHighEducationDegreeName);
        dest.writeString(secondaryHighEducationCertUrl);
        dest.writeString(relatedExperience);
        dest.writeString(specialHonor);
        dest.writeString(consultantBrief);
        dest.writeString(avatar);
        dest.writeString(frontIdcard);
        dest.writeString(reverseIdcard);
    }

    /**
     * Reads the eighteen strings back in the order writeToParcel wrote them. It is protected, so
     * outside the package and its subclasses objects are rebuilt from a Parcel through CREATOR.
     */
    protected ConsultantInfoEntity(Parcel in) {
        countryId = in.readString();
        countryName = in.readString();
        consultantChineseName = in.readString();
        consultantEnglishName = in.readString();
        highestAcademicQualificationsSchool = in.readString();
        highestAcademicQualificationDegree = in.readString();
        highestAcademicQualificationDegreeName = in.readString();
        highestAcademicQualificationCertUrl = in.readString();
        secondaryHighEducationSchool = in.readString();
        secondaryHighEducationDegree = in.readString();
        secondaryHighEducationDegreeName = in.readString();
        secondaryHighEducationCertUrl = in.readString();
        relatedExperience = in.readString();
        specialHonor = in.readString();
        consultantBrief = in.readString();
        avatar = in.readString();
        frontIdcard = in.readString();
        reverseIdcard = in.readString();
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild the object;
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates an array
     * of nulls of the requested size.
     */
    public static final Creator<ConsultantInfoEntity> CREATOR = new Creator<ConsultantInfoEntity>() {
        @Override
        public ConsultantInfoEntity createFromParcel(Parcel source) {
            return new ConsultantInfoEntity(source);
        }

        @Override
        public ConsultantInfoEntity[] newArray(int size) {
            return new ConsultantInfoEntity[size];
        }
    };
}
