/*
 * Builds AppFile objects by loading classes by name from the com.artifex.sonui package at run
 * time, so a caller gets an instance only when that class is present. Each public create method
 * passes a fixed simple class name to one of two private helpers. One helper calls the public
 * no-argument constructor and the other calls the public (String, String, boolean, boolean)
 * constructor. Every reflection failure caught here is logged and returns null, so callers must
 * check the result for null. isInstanceOf uses the same name lookup to test an object's type
 * without a compile-time reference to the class.
 */
package com.artifex.sonui;

import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class AppFileFactory {

    //Generate AppFileGoogleDrive
    public static AppFile createGoogleDrive(){
        return createAppFile("AppFileGoogleDrive");
    }
    //Generate AppFileBox
    public static AppFile createBox(){
        return createAppFile("AppFileBox");
    }
    //Generate AppFileDropbox
    public static AppFile createDropbox(){
        return createAppFile("AppFileDropbox");
    }

    //general method used to get any AppFile objects
    private static AppFile createAppFile(String fileName){
        String TAG = "AppFileUtilites";
        try {
            // The name gets the package prefix, so "AppFileBox" loads
            // com.artifex.sonui.AppFileBox. The cast below throws ClassCastException if that class
            // is not an AppFile, and that exception is not among the ones caught.
            Class<?> appfileClass = Class.forName("com.artifex.sonui." + fileName);
            // getConstructor finds only a public constructor, so a class whose no-argument
            // constructor is not public ends in NoSuchMethodException and a null result.
            Constructor<?> appfileConstructor = appfileClass.getConstructor();
            return (AppFile) appfileConstructor.newInstance();
        } catch (LinkageError e) {
            Log.e(TAG, "getAppFile: "+fileName+" LinkageError");
        } catch (InstantiationException e) {
            Log.e(TAG, "getAppFile: "+fileName+" InstantiationException");
        } catch (NoSuchMethodException e) {
            Log.e(TAG, "getAppFile: "+fileName+" NoSuchMethodException");
        } catch (SecurityException e) {
            Log.e(TAG, "getAppFile: "+fileName+" SecurityException");
        } catch (IllegalAccessException e) {
            Log.e(TAG, "getAppFile: "+fileName+" IllegalAccessException");
        } catch (InvocationTargetException e) {
            Log.e(TAG, "getAppFile: "+fileName+" InvocationTargetException");
        } catch (ClassNotFoundException e) {
            // Only this case is logged at info level rather than error; it is the path taken when
            // the named class is not in the build.
            Log.i(TAG, "getAppFile: "+fileName+" ClassNotFoundException");
        }
        return null;
    }

    //Generate AppFileGoogleDrive with the given arguments
    public static AppFile createGoogleDrive(String docType, String path, boolean folder, boolean isnew){
        return createAppFileWithArgs("AppFileGoogleDrive", docType, path, folder, isnew);
    }

    //Generate AppFileDropbox with the given arguments
    public static AppFile createDropbox(String docType, String path, boolean folder, boolean isnew){
        return createAppFileWithArgs("AppFileDropbox", docType, path, folder, isnew);
    }

    //Generate AppFileBox with the given arguments
    public static AppFile createBox(String docType, String path, boolean folder, boolean isnew){
        return createAppFileWithArgs("AppFileBox", docType, path, folder, isnew);
    }


    //general method used to get any AppFile objects with given arguments
    private static AppFile createAppFileWithArgs(String fileName, String docType, String path, boolean folder, boolean isnew){
        String TAG = "AppFileUtilites";
        try {
            Class<?> appfileClass = Class.forName("com.artifex.sonui." + fileName);
            // get the constructor
            Class[] cArg = new Class[4]; //Our constructor has 4 arguments
            // Boolean.TYPE is the primitive boolean class, so this matches a constructor declared
            // with boolean parameters and not one declared with Boolean. newInstance unboxes the
            // two flags for the call.
            cArg[0] = String.class;
            cArg[1] = String.class;
            cArg[2] = Boolean.TYPE;
            cArg[3] = Boolean.TYPE;
            //Obtain the Construcor object, matching the provided args
            Constructor<?> appFileConstructor = appfileClass.getConstructor(cArg);
            //use that to make an actual new object
            return (AppFile) appFileConstructor.newInstance(docType, path, folder, isnew);
        } catch (LinkageError e) {
            Log.e(TAG, "getAppFile: "+fileName+" LinkageError");
        } catch (InstantiationException e) {
            Log.e(TAG, "getAppFile: "+fileName+" InstantiationException");
        } catch (NoSuchMethodException e) {
            Log.e(TAG, "getAppFile: "+fileName+" NoSuchMethodException");
        } catch (SecurityException e) {
            Log.e(TAG, "getAppFile: "+fileName+" SecurityException");
        } catch (IllegalAccessException e) {
            Log.e(TAG, "getAppFile: "+fileName+" IllegalAccessException");
        } catch (InvocationTargetException e) {
            Log.e(TAG, "getAppFile: "+fileName+" InvocationTargetException");
        } catch (ClassNotFoundException e) {
            Log.i(TAG, "getAppFile: "+fileName+" ClassNotFoundException");
        }
        return null;
    }

    //Check if given object belongs to some class with given className
    public static boolean isInstanceOf(String className, Object object){
        String TAG = "AppFileUtilites";
        try {
            Class<?> appfileClass = Class.forName("com.artifex.sonui." + className);
            // isInstance is false for a null object, so isInstanceOf(name, null) returns false,
            // and an unknown class name also gives false rather than an exception.
            if(appfileClass.isInstance(object)){
                Log.d("isInstance", "Object is iostance of "+className);
                return true;
            }
        } catch (LinkageError e) {
            Log.e(TAG, "isInstance: LinkageError");
        } catch (ClassNotFoundException e) {
            Log.i(TAG, "isInstance: ClassNotFoundException");
        }
        return false;
    }
}
