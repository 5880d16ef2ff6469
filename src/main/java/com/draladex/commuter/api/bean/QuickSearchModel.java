/*
 * Holds one searchable item: a numeric id plus its name in three languages, each stored as a
 * separate string, in a Serializable bean.
 */
package com.draladex.commuter.api.bean;

import java.io.Serializable;

public class QuickSearchModel implements Serializable {

    private int id;
    private String name;
    private String nameHindi;
    private String nameGujarati;

    /**
     * This is the only constructor, and it requires all four values, since there is no no-argument
     * constructor. Any name may still be null, and the setters can replace values later.
     */
    public QuickSearchModel(int id, String name, String nameHindi, String nameGujarati) {
        this.id = id;
        this.name = name;
        this.nameHindi = nameHindi;
        this.nameGujarati = nameGujarati;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameHindi() {
        return nameHindi;
    }

    public void setNameHindi(String nameHindi) {
        this.nameHindi = nameHindi;
    }

    public String getNameGujarati() {
        return nameGujarati;
    }

    public void setNameGujarati(String nameGujarati) {
        this.nameGujarati = nameGujarati;
    }
}
