/*
 * Holds one post: title, picture, remarks, author, responsibility, time string, replies, id and an
 * open-issue flag.
 */
package com.lanmemex.com.customObjects;

public final class ManualPost {

    public String postTitle, postPic, postRemarks;
    public String username;
    public String responsibility;
    public String timeString;
    public String replies;
    public int postId;

    public boolean isIssueOpen;
}
