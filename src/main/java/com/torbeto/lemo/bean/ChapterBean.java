/*
 * Holds the chapter list parsed from the server reply, which the reader turns into list items:
 * each chapter's id keys its cached file and its content request, and its title is what the list
 * and the page header show.
 */
package com.torbeto.lemo.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Chapter list of a book from the server: {"chapters":[{"id":"…","title":"…"}, …]} in reading
 * order.
 */
public class ChapterBean implements Serializable {
    private List<Chapter> chapters;

    public List<Chapter> getChapters() {
        return chapters;
    }

    public void setChapters(List<Chapter> chapters) {
        this.chapters = chapters;
    }

    /**
     * One chapter entry; its position in the list, not its id, is the chapter index the reader
     * saves in the reading record.
     */
    public static class Chapter implements Serializable {
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
