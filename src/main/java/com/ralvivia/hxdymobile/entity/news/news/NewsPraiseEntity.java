/*
 * Praise response whose result is a single boolean, which stays false unless it is set.
 */
package com.ralvivia.hxdymobile.entity.news.news;

import com.ralvivia.hxdymobile.entity.common.BaseEntity;

public class NewsPraiseEntity extends BaseEntity {
    public boolean result;
}
