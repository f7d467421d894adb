/*
 * Adds no members; it carries only what BaseEntity declares.
 */
package com.ralvivia.hxdymobile.entity.desktop;

import com.ralvivia.hxdymobile.entity.common.BaseEntity;

public class DesktopListItemEntity extends BaseEntity {
}
