/*
 * Plain holder for one user's profile: identity, token, contact, company and check-status fields,
 * with modified_detail kept as a raw Gson JsonElement whose shape is left to the reader.
 */
package com.priberia.assistant.entity.user;

import com.google.gson.JsonElement;

public class UserInfo {
    public String uid;
    public long id;
    public String username;
    public String name;
    public String Authorization;
    public String real_name;
    public String mobile;
    public String email;
    public String company;
    public String job_position;
    public String updated_at;
    public String created_at;
    public String company_type;
    public String photo;
    public String checked_at;
    public int is_checked;
    public String login_ip;
    public String register_ip;
    public String company_id;
    public String intro;
    public JsonElement modified_detail;
}
