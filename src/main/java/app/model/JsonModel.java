/*
 * Base class whose toString renders any subclass as JSON through the shared AppBootstrap.GSON
 * instance.
 */
package app.model;

import app.AppBootstrap;

public class JsonModel {
    @Override
    public String toString() {
        return AppBootstrap.GSON.toJson(this);
    }
}
