/*
 * System option list under result; each item carries a key, display text, tip, type, remark,
 * scope, an int value with addon_value, and an inselectedable int.
 */
package com.priberia.assistant.entity.wholesale;

import com.priberia.assistant.entity.common.BaseEntity;

import java.util.List;

public class SysListOptionsEntity extends BaseEntity {

    public List<SysListOptionsItem> result;

    public class SysListOptionsItem {
        public String key;
        public String display;
        public String tip;
        public String type;
        public String remark;
        public int inselectedable;
        public String scope;
        public int value;
        public String addon_value;
    }

}
