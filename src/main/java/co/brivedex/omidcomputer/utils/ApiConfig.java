/*
 * Single static field holding the base URL for API requests.
 */
package co.brivedex.omidcomputer.utils;

public class ApiConfig {

    public static String baseUrl = "https://store.example/api/";

}
