/*
 * Holds the logged-in student's profile and session token as sixteen String fields, and implements
 * Parcelable so an instance can be passed between Android components. writeToParcel writes the
 * fields in a fixed order, and the Parcel constructor reads them back in exactly that order.
 * Parcel strings carry no field names, so the two lists must stay aligned; a mismatch shifts
 * values silently into the wrong fields. The public CREATOR field is what Android uses to rebuild
 * instances.
 */
package com.briveto.ft_home.model.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.briveto.lib_net.model.CommonBaseModel;

/**
 * 备注：登陆的具体信息
 */
public final class LoginInfo extends CommonBaseModel implements Parcelable {

    /* 学生id */
    private String studentId;
    /* 学号 */
    private String stuNumber;
    /* 学生姓名 */
    private String stuName;
    /* 手机号 */
    private String phoneNumber;
    /* 学校id */
    private String schoolId;
    /* 学校名称 */
    private String schoolName;
    /* 校区id */
    private String campusId;
    /* 校区名称 */
    private String campusName;
    /* 学院id */
    private String collegeId;
    /* 学院名称 */
    private String collegeName;
    /* 自然班id */
    private String naturalId;
    /* 自然班名称 */
    private String naturalName;
    /* 班级名称 */
    private String className;
    /* 性别 */
    private String gender;
    /* 头像 */
    private String headPortrait;
    /* token */
    private String token;

    /**
     * The no-argument constructor leaves every field null; the Parcel constructor calls it first
     * and then fills the fields.
     */
    public LoginInfo() {
    }

    /**
     * Rebuilds an instance by reading sixteen strings in the order writeToParcel wrote them. For
     * example, the first string read becomes studentId because studentId was written first. A new
     * field needs a read here at the same position as its write.
     */
    public LoginInfo(final Parcel parcel) {
        this();
        studentId = parcel.readString();
        stuNumber = parcel.readString();
        stuName = parcel.readString();
        phoneNumber = parcel.readString();
        schoolId = parcel.readString();
        schoolName = parcel.readString();
        campusId = parcel.readString();
        campusName = parcel.readString();
        collegeId = parcel.readString();
        collegeName = parcel.readString();
        naturalId = parcel.readString();
        naturalName = parcel.readString();
        className = parcel.readString();
        gender = parcel.readString();
        headPortrait = parcel.readString();
        token = parcel.readString();
    }

    /**
     * Android looks up a public static field named CREATOR when unmarshalling, so this field must
     * keep that name and stay public and static.
     */
    public static final CREATOR CREATOR = new CREATOR();

    /**
     * The nested class also uses the name CREATOR. Its private constructor means the shared
     * instance above is the only one.
     */
    public static final class CREATOR implements Parcelable.Creator<LoginInfo> {

        private CREATOR() {
        }

        /**
         * Delegates to the Parcel constructor, so the read order lives in one place.
         */
        @Override
        public LoginInfo createFromParcel(final Parcel parcel) {
            return new LoginInfo(parcel);
        }

        /**
         * Returns an array of the requested size whose elements all start null.
         */
        @Override
        public LoginInfo[] newArray(final int size) {
            return new LoginInfo[size];
        }
    }

    /**
     * Returns 0 because only strings are written and no file descriptors go into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public final String getCampusId() {
        return campusId;
    }

    public final String getCampusName() {
        return campusName;
    }

    public final String getClassName() {
        return className;
    }

    public final String getCollegeId() {
        return collegeId;
    }

    public final String getCollegeName() {
        return collegeName;
    }

    public final String getGender() {
        return gender;
    }

    public final String getHeadPortrait() {
        return headPortrait;
    }

    public final String getNaturalId() {
        return naturalId;
    }

    public final String getNaturalName() {
        return naturalName;
    }

    public final String getPhoneNumber() {
        return phoneNumber;
    }

    public final String getSchoolId() {
        return schoolId;
    }

    public final String getSchoolName() {
        return schoolName;
    }

    public final String getStuName() {
        return stuName;
    }

    public final String getStuNumber() {
        return stuNumber;
    }

    public final String getStudentId() {
        return studentId;
    }

    /**
     * The token travels in the parcel with the rest of the profile, so any parcel holding this
     * object also holds the token.
     */
    public final String getToken() {
        return token;
    }

    public final void setCampusId(final String campusId) {
        this.campusId = campusId;
    }

    public final void setCampusName(final String campusName) {
        this.campusName = campusName;
    }

    public final void setClassName(final String className) {
        this.className = className;
    }

    public final void setCollegeId(final String collegeId) {
        this.collegeId = collegeId;
    }

    public final void setCollegeName(final String collegeName) {
        this.collegeName = collegeName;
    }

    public final void setGender(final String gender) {
        this.gender = gender;
    }

    public final void setHeadPortrait(final String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public final void setNaturalId(final String naturalId) {
        this.naturalId = naturalId;
    }

    public final void setNaturalName(final String naturalName) {
        this.naturalName = naturalName;
    }

    public final void setPhoneNumber(final String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public final void setSchoolId(final String schoolId) {
        this.schoolId = schoolId;
    }

    public final void setSchoolName(final String schoolName) {
        this.schoolName = schoolName;
    }

    public final void setStuName(final String stuName) {
        this.stuName = stuName;
    }

    public final void setStuNumber(final String stuNumber) {
        this.stuNumber = stuNumber;
    }

    public final void setStudentId(final String studentId) {
        this.studentId = studentId;
    }

    public final void setToken(final String token) {
        this.token = token;
    }

    /**
     * Writes the fields from studentId to token in declaration order. The flags argument is
     * ignored. A null field is written as a null string, and readString returns it as null on the
     * other side.
     */
    @Override
    public void writeToParcel(
            final Parcel parcel,
            final int flags
    ) {
        parcel.writeString(studentId);
        parcel.writeString(stuNumber);
        parcel.writeString(stuName);
        parcel.writeString(phoneNumber);
        parcel.writeString(schoolId);
        parcel.writeString(schoolName);
        parcel.writeString(campusId);
        parcel.writeString(campusName);
        parcel.writeString(collegeId);
        parcel.writeString(collegeName);
        parcel.writeString(naturalId);
        parcel.writeString(naturalName);
        parcel.writeString(className);
        parcel.writeString(gender);
        parcel.writeString(headPortrait);
        parcel.writeString(token);
    }
}
