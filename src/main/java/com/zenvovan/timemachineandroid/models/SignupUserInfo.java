/*
 * Carries the first name, last name and email given at signup; the constructor takes them in that
 * order.
 */
package com.zenvovan.timemachineandroid.models;

public class SignupUserInfo {
    public String email;

    public String firstName;

    public String lastName;

    public SignupUserInfo(String firstName, String lastName, String email) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
    }
}
