package com.norvalia.Session;

/**
 * One group or pattern of the user's contact lists: its id and name.
 */
public class ContactItem {

    private final String id;
    private final String name;

    public ContactItem(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getGroupId() {
        return id;
    }

    public String getGroupName() {
        return name;
    }

    public String getPatternId() {
        return id;
    }

    public String getPatternName() {
        return name;
    }
}
