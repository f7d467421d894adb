/*
 * Response whose whole result is one boolean, which reads false when never set.
 */
package com.priberia.assistant.entity.news.news;

import com.priberia.assistant.entity.common.BaseEntity;

public class NewsPraiseEntity extends BaseEntity {
    public boolean result;
}
