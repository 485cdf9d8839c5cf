/*
 * Serializable holder for one list of UploadImageModel entries; the getter and setter pass the
 * same list reference in and out, with no copy.
 */
package com.galsarex.olympic.model.common.upload;

import java.io.Serializable;
import java.util.List;

public class UploadImageBodyModel implements Serializable {

    private List<UploadImageModel> pathList;

    public List<UploadImageModel> getPathList() {
        return pathList;
    }

    public void setPathList(List<UploadImageModel> pathList) {
        this.pathList = pathList;
    }
}
