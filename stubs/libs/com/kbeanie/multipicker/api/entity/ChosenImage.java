// Stand-in for the multipicker library's com.kbeanie.multipicker.api.entity.ChosenImage: the Maven registry
// serves it only in a build on the old support library, and does not serve that library (support-v4). A picked
// image, kept as a local file.
package com.kbeanie.multipicker.api.entity;

public class ChosenImage {

    private final String originalPath;
    private final String displayName;

    public ChosenImage(String originalPath, String displayName) {
        this.originalPath = originalPath;
        this.displayName = displayName;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getDisplayName() {
        return displayName;
    }
}
