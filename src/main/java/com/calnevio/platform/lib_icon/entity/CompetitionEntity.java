/*
 * Carries one competition, or the user's team in it, between screens as a Parcelable.
 * writeToParcel flattens all 23 fields, and the Parcel constructor, reached through CREATOR, reads
 * them back in the same order. Text getters return an empty string for null, while the two list
 * getters return the list as stored, which may be null. teamId is the only field with a setter.
 */
package com.calnevio.platform.lib_icon.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Business competition, or the user's team in one.
 */
public class CompetitionEntity implements Parcelable {
    private String id;
    private String teamId;
    private String captainId;
    private String competitionCnName;
    private String competitionTwName;
    private String competitionEnName;
    private String competitionCnIntroduce;
    private String competitionImage;
    //0-4
    private int competitionStatus;
    private String competitionStartTime;
    private String competitionEndTime;
    private String signStartTime;
    private String signEndTime;
    private String firstCompetitionMoney;
    private String participants;
    private String teamSize;
    private String teamMemberSize;
    //1-6
    private int teamResult;
    private String existUserCreateTeam;
    private String contentInfoUrl;
    private String stageCompetitionCnName;
    /**
     * Elements are written with writeTypedList and rebuilt with CompetitionStatusEntity.CREATOR,
     * so that type must itself be Parcelable.
     */
    private List<CompetitionStatusEntity> stageCompetitionDetailVOList;
    private List<String> teamMemberAvatars;

    public String getId() {
        return id == null ? "" : id;
    }

    public String getTeamId() {
        return teamId == null ? "" : teamId;
    }

    /**
     * The new id is written to the parcel like every other field, so a copy passed on keeps it.
     */
    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getCaptainId() {
        return captainId == null ? "" : captainId;
    }

    public String getCompetitionCnName() {
        return competitionCnName == null ? "" : competitionCnName;
    }

    public String getCompetitionTwName() {
        return competitionTwName == null ? "" : competitionTwName;
    }

    public String getCompetitionEnName() {
        return competitionEnName == null ? "" : competitionEnName;
    }

    public String getCompetitionCnIntroduce() {
        return competitionCnIntroduce == null ? "" : competitionCnIntroduce;
    }

    public String getCompetitionImage() {
        return competitionImage == null ? "" : competitionImage;
    }

    public int getCompetitionStatus() {
        return competitionStatus;
    }

    public String getCompetitionStartTime() {
        return competitionStartTime == null ? "" : competitionStartTime;
    }

    public String getCompetitionEndTime() {
        return competitionEndTime == null ? "" : competitionEndTime;
    }

    public String getSignStartTime() {
        return signStartTime == null ? "" : signStartTime;
    }

    public String getSignEndTime() {
        return signEndTime == null ? "" : signEndTime;
    }

    public String getFirstCompetitionMoney() {
        return firstCompetitionMoney == null ? "" : firstCompetitionMoney;
    }

    public String getParticipants() {
        return participants == null ? "" : participants;
    }

    public String getTeamSize() {
        return teamSize == null ? "" : teamSize;
    }

    public String getTeamMemberSize() {
        return teamMemberSize == null ? "" : teamMemberSize;
    }

    public int getTeamResult() {
        return teamResult;
    }

    public String getExistUserCreateTeam() {
        return existUserCreateTeam == null ? "" : existUserCreateTeam;
    }

    public String getContentInfoUrl() {
        return contentInfoUrl == null ? "" : contentInfoUrl;
    }

    public String getStageCompetitionCnName() {
        return stageCompetitionCnName == null ? "" : stageCompetitionCnName;
    }

    /**
     * Unlike the string getters, this does not replace null, so callers must handle a missing
     * list.
     */
    public List<CompetitionStatusEntity> getStageCompetitionDetailVOList() {
        return stageCompetitionDetailVOList;
    }

    public List<String> getTeamMemberAvatars() {
        return teamMemberAvatars;
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in the Parcel constructor exactly, because the
        // parcel carries no field names, only a sequence of values.
        dest.writeString(id);
        dest.writeString(teamId);
        dest.writeString(captainId);
        dest.writeString(competitionCnName);
        dest.writeString(competitionTwName);
        dest.writeString(competitionEnName);
        dest.writeString(competitionCnIntroduce);
        dest.writeString(competitionImage);
        // Ints and strings are interleaved, so adding or dropping one line on either side shifts
        // every later read onto the wrong value.
        dest.writeInt(competitionStatus);
        dest.writeString(competitionStartTime);
        dest.writeString(competitionEndTime);
        dest.writeString(signStartTime);
        dest.writeString(signEndTime);
        dest.writeString(firstCompetitionMoney);
        dest.writeString(participants);
        dest.writeString(teamSize);
        dest.writeString(teamMemberSize);
        dest.writeInt(teamResult);
        dest.writeString(existUserCreateTeam);
        dest.writeString(contentInfoUrl);
        dest.writeString(stageCompetitionCnName);
        // A null list is written as a count of -1, and createTypedArrayList and
        // createStringArrayList turn that back into null, so null survives the round trip.
        dest.writeTypedList(stageCompetitionDetailVOList);
        dest.writeStringList(teamMemberAvatars);
    }

    /**
     * Declaring this constructor removes Java's implicit no-argument one, so code outside this
     * package and its subclasses cannot call new on the class.
     */
    protected CompetitionEntity(Parcel in) {
        id = in.readString();
        teamId = in.readString();
        captainId = in.readString();
        competitionCnName = in.readString();
        competitionTwName = in.readString();
        competitionEnName = in.readString();
        competitionCnIntroduce = in.readString();
        competitionImage = in.readString();
        // Status and teamResult are plain ints, kept as read with no check against their ranges.
        competitionStatus = in.readInt();
        competitionStartTime = in.readString();
        competitionEndTime = in.readString();
        signStartTime = in.readString();
        signEndTime = in.readString();
        firstCompetitionMoney = in.readString();
        participants = in.readString();
        teamSize = in.readString();
        teamMemberSize = in.readString();
        teamResult = in.readInt();
        existUserCreateTeam = in.readString();
        contentInfoUrl = in.readString();
        stageCompetitionCnName = in.readString();
        // The stage list is the 22nd value written and this is the 22nd read. Reading the avatars
        // first would take each list's data as the other's.
        stageCompetitionDetailVOList = in.createTypedArrayList(CompetitionStatusEntity.CREATOR);
        teamMemberAvatars = in.createStringArrayList();
    }

    /**
     * Required by Parcelable: Intent and Bundle use it to rebuild instances, and newArray gives
     * typed arrays for them.
     */
    public static final Creator<CompetitionEntity> CREATOR = new Creator<CompetitionEntity>() {
        @Override
        public CompetitionEntity createFromParcel(Parcel source) {
            return new CompetitionEntity(source);
        }

        @Override
        public CompetitionEntity[] newArray(int size) {
            return new CompetitionEntity[size];
        }
    };
}
