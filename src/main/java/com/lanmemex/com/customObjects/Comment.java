/*
 * Holds one comment's author, timestamp string, text, and int type and region.
 */
package com.lanmemex.com.customObjects;

public final class Comment {

   public int type;
   public int region;
   public String authorId;
   public String timeSamp;
   public String authorName;

   public String commentText;
}
