/*
 * Represents one entry in a team list, either a member or an entry marked by the isGroup flag.
 * Gson fills it from team-member or project-user JSON keys, and it passes between components as a
 * Parcelable. The two-argument constructor sets only a name and the flag, while the six-argument
 * constructor fills a member's ids, name, avatar and captain flag. Apart from getProjectUserType,
 * the getters return fields as stored, so the id, member id, name and avatar may be null.
 */
package com.calnevio.platform.lib_icon.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TeamMemberEntity implements Parcelable {

    private String id;

    /**
     * Read from "teamMemberId" or "projectUserId" and written as "teamMemberId". The name and
     * avatar fields below follow the same pattern with their own keys.
     */
    @SerializedName(alternate = "projectUserId", value = "teamMemberId")
    private String teamMemberId;

    @SerializedName(alternate = "projectUserName", value = "teamMemberName")
    private String teamMemberName;

    @SerializedName(alternate = "projectUserAvatar", value = "teamMemberAvatar")
    private String teamMemberAvatar;

    private int captainFlag;

    private boolean isGroup;

    private String projectUserType;

    private int groupName;//分组名称

    /**
     * Leaves id, member id, avatar and projectUserType null and captainFlag and groupName at 0.
     */
    public TeamMemberEntity(String teamMemberName, boolean isGroup) {
        this.teamMemberName = teamMemberName;
        this.isGroup = isGroup;
    }

    public TeamMemberEntity(String id, String teamMemberId, String teamMemberName, String teamMemberAvatar, int captainFlag, boolean isGroup) {
        this.id = id;
        this.teamMemberId = teamMemberId;
        this.teamMemberName = teamMemberName;
        this.teamMemberAvatar = teamMemberAvatar;
        this.captainFlag = captainFlag;
        this.isGroup = isGroup;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTeamMemberId() {
        return teamMemberId;
    }

    public void setTeamMemberId(String teamMemberId) {
        this.teamMemberId = teamMemberId;
    }

    public String getTeamMemberName() {
        return teamMemberName;
    }

    public void setTeamMemberName(String teamMemberName) {
        this.teamMemberName = teamMemberName;
    }

    public String getTeamMemberAvatar() {
        return teamMemberAvatar;
    }

    public void setTeamMemberAvatar(String teamMemberAvatar) {
        this.teamMemberAvatar = teamMemberAvatar;
    }

    public int getCaptainFlag() {
        return captainFlag;
    }

    public void setCaptainFlag(int captainFlag) {
        this.captainFlag = captainFlag;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every field goes through a Parcel, in this order.
        dest.writeString(this.id);
        dest.writeString(this.teamMemberId);
        dest.writeString(this.teamMemberName);
        dest.writeString(this.teamMemberAvatar);
        dest.writeInt(this.captainFlag);
        // The flag travels as a byte, with true written as 1 and false as 0, and the reader treats
        // any non-zero byte as true.
        dest.writeByte(this.isGroup ? (byte) 1 : (byte) 0);
        dest.writeString(this.projectUserType);
        dest.writeInt(this.groupName);
    }

    public TeamMemberEntity() {
    }

    /**
     * Reads in the exact write order, so a new field must be added at the same position in both
     * this constructor and writeToParcel.
     */
    protected TeamMemberEntity(Parcel in) {
        this.id = in.readString();
        this.teamMemberId = in.readString();
        this.teamMemberName = in.readString();
        this.teamMemberAvatar = in.readString();
        this.captainFlag = in.readInt();
        this.isGroup = in.readByte() != 0;
        this.projectUserType = in.readString();
        this.groupName = in.readInt();
    }

    public static final Creator<TeamMemberEntity> CREATOR = new Creator<TeamMemberEntity>() {
        @Override
        public TeamMemberEntity createFromParcel(Parcel source) {
            return new TeamMemberEntity(source);
        }

        @Override
        public TeamMemberEntity[] newArray(int size) {
            return new TeamMemberEntity[size];
        }
    };

    /**
     * The only getter in this class that turns null into an empty string.
     */
    public String getProjectUserType() {
        return projectUserType == null ? "" : projectUserType;
    }

    public void setProjectUserType(String projectUserType) {
        this.projectUserType = projectUserType;
    }

    public int getGroupName() {
        return groupName;
    }

    public void setGroupName(int groupName) {
        this.groupName = groupName;
    }
}
