/*
 * Plain user profile model with public fields: the Authorization token, company and contact
 * details, and timestamps kept as strings.
 */
package com.ralvivia.hxdymobile.entity.user;

import com.google.gson.JsonElement;

public class UserInfo {
  public String Authorization;
  public String uid;

  public String register_ip;
  public String intro;
  public String company_id;
  public String company;
  public String mobile;
  public long id;
  /**
   * Kept as a raw Gson JsonElement, so its shape is not fixed here and callers must inspect it
   * themselves.
   */
  public JsonElement modified_detail;
  public int is_checked;
  public String login_ip;
  public String name;
  public String created_at;
  public String real_name;
  public String photo;
  public String updated_at;
  public String checked_at;
  public String username;
  public String company_type;
  public String email;
  public String job_position;
}
