/*
 * Holds the sender account email and password as shared constants.
 */
package com.renratra.axion.bdcirt;

public class Config {

    // Sender account credentials
    public static final String EMAIL = "app-sender@mail.example";
    public static final String PASSWORD = "YOUR_PASSWORD";
}
