package com.selvirex.Balinee.util;

public class BaseUrl {

   /**
    * Ends in a slash, so Retrofit resolves "login" to ".../api/login".
    */
   public String Dev="https://app-server.example/api/";
   public String SyncUrl="https://app-server.example/";
   public String  DevUrl="https://app-server.example/member_image/";
    public  String  animalUrl="https://app-server.example/animal_image/";

}
