package co.brivedex.omidcomputer.utils;

public class ApiConfig {

    public static String baseUrl = "http://store.example/api/";

}
