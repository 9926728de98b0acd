/*
 * Holds the server's four base addresses as public instance fields, each built from one fixed host
 * that a JVM property can swap per instance.
 */
package com.selvirex.Balinee.util;

public class BaseUrl {

   public String Dev="https://app-server.example/api/";
   public String SyncUrl="https://app-server.example/";
   public String  DevUrl="https://app-server.example/member_image/";
    public  String  animalUrl="https://app-server.example/animal_image/";

   // The JVM property balinee.server (e.g. http://127.0.0.1:8089/) replaces the server in all four
   {
      String server = System.getProperty("balinee.server");
      if (server != null) {
         Dev = Dev.replace("https://app-server.example/", server);
         SyncUrl = SyncUrl.replace("https://app-server.example/", server);
         DevUrl = DevUrl.replace("https://app-server.example/", server);
         animalUrl = animalUrl.replace("https://app-server.example/", server);
      }
   }

}
