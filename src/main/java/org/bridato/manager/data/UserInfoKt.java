/*
 * Holds four public string constants for the access scopes all, project, region and section.
 */
package org.bridato.manager.data;

public final class UserInfoKt {
    public static final String ACCESS_ALL = "all";
    public static final String ACCESS_PROJECT = "project";
    public static final String ACCESS_REGION = "region";
    public static final String ACCESS_SECTION = "section";
}
