/*
 * Carries a single DataMovie as its data payload.
 */
package com.priberia.assistant.entity.data;

import com.priberia.assistant.entity.common.BaseEntity;

public class MovieInfoEntity extends BaseEntity {
    public DataMovie data;
}
