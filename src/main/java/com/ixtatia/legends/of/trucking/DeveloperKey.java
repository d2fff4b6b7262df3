/*
 * Holds one public string constant exposed as the developer key.
 */
package com.ixtatia.legends.of.trucking;

public class DeveloperKey {

    public static final String DEVELOPER_KEY = "YOUR_DEVELOPER_KEY";

}
