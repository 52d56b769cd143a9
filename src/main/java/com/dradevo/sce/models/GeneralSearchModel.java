/*
 * Pairs a search kind with a search id in a Serializable object that carries no Gson annotations.
 */
package com.dradevo.sce.models;

import java.io.Serializable;

public class GeneralSearchModel implements Serializable {
    private String searchKind;
    private String searchId;

    public String getSearchKind() {
        return searchKind;
    }

    public void setSearchKind(String searchKind) {
        this.searchKind = searchKind;
    }

    public String getSearchId() {
        return searchId;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    /**
     * This is the only constructor and it requires both values, so there is no no-argument form,
     * although either value may still be null.
     */
    public GeneralSearchModel(String searchKind, String searchId) {
        this.searchKind = searchKind;
        this.searchId = searchId;
    }
}
