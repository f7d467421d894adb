/*
 * Parses an hyassistant deep-link into a MyScheme of entity, operation, id and, for settlement_c
 * links, a second id segment. Anything that does not match gives null.
 */
package com.priberia.assistant.util;

import com.priberia.assistant.entity.common.MyScheme;
import com.priberia.assistant.entity.common.RecommendEntity;
import com.priberia.assistant.entity.common.SchemeOperation;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SchemeUtil {
    public static MyScheme parseScheme(String scheme) {
        // Links containing settlement_c need four path segments after app/ and others exactly
        // three; the $ anchor rejects any extra segment.
        if(scheme.contains("settlement_c")){
            Pattern pattern = Pattern.compile("^hyassistant://deeplink.example/app/(" + RecommendEntity.getPattern() + ")/(" + SchemeOperation.getPattern() + ")/(\\w+)/(\\w+)$");
            Matcher matcher = pattern.matcher(scheme);

            if (matcher.find()) {
                // valueOf needs the captured text to be an exact constant name; otherwise it
                // throws IllegalArgumentException.
                RecommendEntity recommendEntity = RecommendEntity.valueOf(matcher.group(1));
                SchemeOperation schemeOperation = SchemeOperation.valueOf(matcher.group(2));
                String id = matcher.group(3);
                String filmSide_uid = matcher.group(4);

                return new MyScheme(recommendEntity, schemeOperation, id,filmSide_uid);
            }
        }else{
            Pattern pattern = Pattern.compile("^hyassistant://deeplink.example/app/(" + RecommendEntity.getPattern() + ")/(" + SchemeOperation.getPattern() + ")/(\\w+)$");
            Matcher matcher = pattern.matcher(scheme);

            if (matcher.find()) {
                RecommendEntity recommendEntity = RecommendEntity.valueOf(matcher.group(1));
                SchemeOperation schemeOperation = SchemeOperation.valueOf(matcher.group(2));
                String id = matcher.group(3);

                // Three-segment links carry no uid, so it is passed as null.
                return new MyScheme(recommendEntity, schemeOperation, id,null);
            }
        }


        return null;
    }
}
