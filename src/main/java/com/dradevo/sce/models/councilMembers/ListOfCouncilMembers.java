/*
 * Gson fills members from the "Members" array. No default list is set, so a reply without that key
 * gives null from the getter.
 */
package com.dradevo.sce.models.councilMembers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A committee's members, as CommitteeInfo answers.
 */
public class ListOfCouncilMembers {
    @Expose
    @SerializedName("Members")
    private List<Member> members;

    public List<Member> getMembers() {
        return members;
    }
}
