/*
 * Defines one view type, TEXT, numbered by its ordinal, so 0.
 */
package com.priberia.assistant.widget.behavior;

import jp.satorufujiwara.binder.ViewType;

public enum SampleViewType implements ViewType {
    TEXT;

    @Override
    public int viewType() {
        return ordinal();
    }
}
