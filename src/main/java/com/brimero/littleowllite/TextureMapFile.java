/*
 * Loads rectangles from a text asset, one value group per line. For each line, the text after the
 * first '=' is split on spaces into integers, and every run of four integers becomes a Map holding
 * X, Y, Width and Height in that order. mValueIndex keeps its position across lines and calls, so
 * a group may span several lines. GetSize, GetValue and Clear then expose or empty the collected
 * list.
 */
package com.brimero.littleowllite;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class TextureMapFile 
{   
    private ArrayList<Map> mMapList = new ArrayList<Map>();
    private int NextValue = 0;
    private int mValueIndex = 0;
    private int mTextureIndex = 0;
     
    public class Map
    {
        int X = 0;
        int Y = 0;
        int Width = 0;
        int Height = 0 ;
         
         /**
          * Index 0 to 3 sets X, Y, Width or Height; any other index is ignored.
          */
         public void AddValue(int pIndex, int pValue)
         {
             if (pIndex == 0){ 
                 X = pValue; 
             }
             if (pIndex == 1) {
                 Y = pValue; 
             }
             if (pIndex == 2) {
                 Width = pValue; 
             }
             if (pIndex == 3) {
                 Height = pValue; 
             }
         }
    }
     
    public void ReadFile(Context pContext, String pFileName) 
    {        
        BufferedReader reader = null;
        String tempString = " ";
        try 
        {
            reader = new BufferedReader(new InputStreamReader(pContext.getAssets().open(pFileName), "UTF-8"));
            while ((tempString = reader.readLine()) != null) 
            {
                // The appended space ends the last number on the line; in "frame = 10 20 30 40",
                // the scan starts two characters after '=' and sees "10 20 30 40 ".
                tempString += " ";
                 
                for (int i = 0; i < tempString.length(); i++)
                {
                    if (tempString.charAt(i) == '=') 
                    {
                        // Only the first '=' on a line is used; a line without one adds nothing.
                        ScanValues(i + 2,  tempString.length(), tempString);
                        break;
                    }
                }
            }
        } 
        catch (UnsupportedEncodingException e1)
        {
            e1.printStackTrace();
        }
        catch(IOException e) 
        {
            e.printStackTrace();
        } 
        finally 
        {
            if (reader != null) 
            {
                try 
                {
                    reader.close();                 
                } 
                catch(IOException e1) 
                {
                    e1.printStackTrace();
                }
            }
        }
    }
     
    private void ScanValues(int pCharStartValue, int pEndValue, String pString)
    {
        int startPos = pCharStartValue;
         
        // Every space ends a token, so two spaces in a row or a non-numeric token make parseInt
        // throw NumberFormatException, which the catch blocks in ReadFile do not handle.
        for (int i = pCharStartValue; i < pEndValue; i++) 
        {
            if (pString.charAt(i) == ' ') 
            {
                // A new Map is started only at the first of four values; later values fill the
                // last Map in the list.
                if (mValueIndex == 0) 
                {
                    mMapList.add(new Map());
                }
                 
                Map tempMap = mMapList.get(mMapList.size() - 1);
                tempMap.AddValue(mValueIndex, Integer.parseInt((String) pString.subSequence(startPos, i)));
                 
                mValueIndex ++;
                if (mValueIndex > 3) 
                {
                    mValueIndex = 0;    
                }
                 
                startPos = i + 1;
            }
        }
    }
   
    public int GetSize()
    {
         return mMapList.size();
    }
     
    public Map GetValue(int pIndex)
    {
         return mMapList.get(pIndex);
    }
     
    public void Clear()
    {
         mMapList.clear();
    }
}
