/*
 * Holds one expert entry behind getters and setters. It extends BaseResponse. Unlike the
 * public-field records, isNewRecord here is a boolean and stateFlag is an int.
 */
package com.brameria.forfarm.domain;

import com.brameria.forfarm.framework.bean.BaseResponse;

public class ExperterListBean extends BaseResponse {

    private String id;
    /**
     * Defaults to false until it is set. Its getter is isIsNewRecord and its setter is
     * setIsNewRecord, so callers must use those names rather than getIsNewRecord.
     */
    private boolean isNewRecord;
    private String expertPicname;
    private String expertName;
    private String email;
    private String introduction;
    private String searchKeyword;
    /**
     * Defaults to 0 until it is set. Elsewhere in the domain package the same name holds a String.
     */
    private int stateFlag;
    private String createTime;
    private String creator;
    /**
     * expertTag, searchKeyword and the other String fields are null until their setters run.
     */
    private String expertTag;

    public void setId(String id) {
        this.id = id;
    }

    public void setIsNewRecord(boolean isNewRecord) {
        this.isNewRecord = isNewRecord;
    }

    public void setExpertPicname(String expertPicname) {
        this.expertPicname = expertPicname;
    }

    public void setExpertName(String expertName) {
        this.expertName = expertName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }

    public void setStateFlag(int stateFlag) {
        this.stateFlag = stateFlag;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setExpertTag(String expertTag) {
        this.expertTag = expertTag;
    }

    public String getId() {
        return id;
    }

    public boolean isIsNewRecord() {
        return isNewRecord;
    }

    public String getExpertPicname() {
        return expertPicname;
    }

    public String getExpertName() {
        return expertName;
    }

    public String getEmail() {
        return email;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getSearchKeyword() {
        return searchKeyword;
    }

    public int getStateFlag() {
        return stateFlag;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreator() {
        return creator;
    }

    public String getExpertTag() {
        return expertTag;
    }
}
