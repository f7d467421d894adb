/*
 * Minimal login result: user id, username and the Authorization value.
 */
package com.priberia.assistant.entity.user;

public class UserLogin {
    public String uid;
    public String username;
    public String Authorization;

}
