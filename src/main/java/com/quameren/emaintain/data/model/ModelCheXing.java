/*
 * Holds a record with an id, a name and a box type. Identity rests on id alone: equals and
 * hashCode both read only that field, so two records with different names but the same id count as
 * equal.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

public class ModelCheXing implements Serializable {

    private static final long serialVersionUID = 1L;

    public String getBoxType() {
        return boxType;
    }

    public void setBoxType(String boxType) {
        this.boxType = boxType;
    }

    private String id, name;
    private String boxType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "[id=" + id + ",name=" + name + ",boxType=" + boxType + "]";
    }

    /**
     * Parses id as a long and folds its high 32 bits into the low ones. For id "5" the result is
     * 17*34 + 5 = 583. A null or non-numeric id throws NumberFormatException.
     */
    public int hashCode() {
        long id2 = Long.valueOf(id);
        int result = 17;
        result = result * 34 + (int) (id2 ^ (id2 >>> 32));
        return result;
    }

    public boolean equals(Object obj) {
        boolean result = false;
        if (null != obj) {
            if (obj == this) {
                result = true;
            } else {
                if (this.getClass() == obj.getClass()) {
                    ModelCheXing mc = (ModelCheXing) obj;
                    // Compares ids as text, so "7" and "07" are unequal here even though both hash
                    // to 585. A null id on obj throws NullPointerException.
                    result = mc.id.equals(id) ? true : false;
                } else {
                    result = false;
                }
            }

        }

        return result;
    }
}
