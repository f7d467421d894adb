/*
 * Declares an entity type that adds nothing to BaseEntity.
 */
package com.ralvivia.hxdymobile.ui.desktop;

import com.priberia.assistant.entity.common.BaseEntity;

public class DesktopListItemEntity extends BaseEntity {

}
