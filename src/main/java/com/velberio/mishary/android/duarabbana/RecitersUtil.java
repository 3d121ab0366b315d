/*
 * Builds, once per instance, an in-memory catalogue of recitation audio clips and hands it out by
 * reciter key. The constructor fills one ArrayList of ReciterVO entries for the key "fasy",
 * placing each clip at the list index equal to its dua number, then stores that list in a
 * Hashtable. getReciter is the only read path and returns the stored list for a key. Callers index
 * the returned list by dua number, so the order of the add calls is what ties a number to its file
 * name, raw resource and optional URL.
 */
package com.velberio.mishary.android.duarabbana;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Each instance rebuilds the whole catalogue in its constructor, so creating several instances
 * yields separate tables holding separate ReciterVO objects.
 */
public class RecitersUtil {

    /**
     * Maps a reciter key to that reciter's clip list; the constructor puts only the key "fasy", so
     * any other key is absent. Being a Hashtable, it rejects null keys and its get and put are
     * synchronized.
     */
    Hashtable<String, ArrayList<ReciterVO>> reciters = new Hashtable<String, ArrayList<ReciterVO>>();

    /**
     * Fills the "fasy" list with 41 slots, the placeholder at index 0 followed by clips 1 through
     * 40 in ascending order, and registers the list in the table once all 41 slots are added.
     */
    public RecitersUtil() {
        ArrayList<ReciterVO> fasyArr = new ArrayList<ReciterVO>();
        // After all adds, size() is 41 and get(n) holds fasy_drNN.mp3 for n from 1 to 40; get(0)
        // is the placeholder and get(41) throws IndexOutOfBoundsException.
        ArrayList<ReciterVO> fasyReciterList = new ArrayList<ReciterVO>();
        // Empty first entry so that list positions line up with the dua numbers.
        ReciterVO reciterVO = new ReciterVO();
        fasyReciterList.add(reciterVO);

        // Each clip gets a fresh ReciterVO before its setters run; reusing the previous object
        // would make every slot point at the same instance, which later setters would overwrite,
        // leaving all 40 slots describing the last clip.
        reciterVO =new ReciterVO();
        reciterVO.setName("fasy");
        reciterVO.setUrl("http://yourlisten.com/download.php?16997414");
        reciterVO.setFileName("fasy_dr01.mp3");
        reciterVO.setRawID(R.raw.fasy_dr01);
        // Lands at index 1 after this add, matching the 01 in the file name and the raw resource
        // fasy_dr01.
        fasyReciterList.add(reciterVO);

        reciterVO = new ReciterVO();
        reciterVO.setName("fasy");
        reciterVO.setUrl("http://yourlisten.com/download.php?16997415");
        reciterVO.setFileName("fasy_dr02.mp3");
        reciterVO.setRawID(R.raw.fasy_dr02);
        fasyReciterList.add(reciterVO);

        reciterVO = new ReciterVO();
        reciterVO.setName("fasy");
        reciterVO.setUrl("http://yourlisten.com/download.php?16997417");
        reciterVO.setFileName("fasy_dr03.mp3");
        reciterVO.setRawID(R.raw.fasy_dr03);
        fasyReciterList.add(reciterVO);

        reciterVO = new ReciterVO();
        reciterVO.setName("fasy");
        reciterVO.setUrl("http://yourlisten.com/download.php?16997419");
        reciterVO.setFileName("fasy_dr04.mp3");
        reciterVO.setRawID(R.raw.fasy_dr04);
        fasyReciterList.add(reciterVO);

        reciterVO = new ReciterVO();
        reciterVO.setName("fasy");
        reciterVO.setUrl("http://yourlisten.com/download.php?16997420");
        reciterVO.setFileName("fasy_dr05.mp3");
        reciterVO.setRawID(R.raw.fasy_dr05);
        fasyReciterList.add(reciterVO);

        reciterVO = new ReciterVO();
        reciterVO.setName("fasy");
        reciterVO.setUrl("http://yourlisten.com/download.php?16997422");
        reciterVO.setFileName("fasy_dr06.mp3");
        reciterVO.setRawID(R.raw.fasy_dr06);
        fasyReciterList.add(reciterVO);

        reciterVO = new ReciterVO();
        reciterVO.setName("fasy");
        reciterVO.setUrl("http://yourlisten.com/download.php?16997424");
        reciterVO.setFileName("fasy_dr07.mp3");
        reciterVO.setRawID(R.raw.fasy_dr07);
        fasyReciterList.add(reciterVO);

        reciterVO = new ReciterVO();
        reciterVO.setName("fasy");
        reciterVO.setUrl("http://yourlisten.com/download.php?16997426");
        reciterVO.setFileName("fasy_dr08.mp3");
        reciterVO.setRawID(R.raw.fasy_dr08);
        fasyReciterList.add(reciterVO);

        reciterVO = new ReciterVO();
        reciterVO.setName("fasy");
        reciterVO.setUrl("http://yourlisten.com/download.php?16997427");
        reciterVO.setFileName("fasy_dr09.mp3");
        reciterVO.setRawID(R.raw.fasy_dr09);
        fasyReciterList.add(reciterVO);

        reciterVO = new ReciterVO();
        reciterVO.setName("fasy");
        reciterVO.setUrl("http://yourlisten.com/download.php?16997429");
        reciterVO.setFileName("fasy_dr10.mp3");
        reciterVO.setRawID(R.raw.fasy_dr10);
        fasyReciterList.add(reciterVO);


        // From clip 11 onward no setUrl call is made, so entries 11 to 40 carry only name, file
        // name and raw resource, and any code reading their URL sees whatever default ReciterVO
        // holds rather than a download link.
        reciterVO = new ReciterVO();
        reciterVO.setName("fasy");
        reciterVO.setFileName("fasy_dr11.mp3");
        reciterVO.setRawID(R.raw.fasy_dr11);
        fasyReciterList.add(reciterVO);

        reciterVO = new ReciterVO();
        reciterVO.setName("fasy");
        reciterVO.setFileName("fasy_dr12.mp3");
        reciterVO.setRawID(R.raw.fasy_dr12);
        fasyReciterList.add(reciterVO);

        reciterVO = new ReciterVO();
        reciterVO.setName("fasy");
        reciterVO.setFileName("fasy_dr13.mp3");
        reciterVO.setRawID(R.raw.fasy_dr13);
        fasyReciterList.add(reciterVO);

        reciterVO = new ReciterVO();
        reciterVO.setName("fasy");
        reciterVO.setFileName("fasy_dr14.mp3");
        reciterVO.setRawID(R.raw.fasy_dr14);
        fasyReciterList.add(reciterVO);

        reciterVO = new ReciterVO();
        reciterVO.setName("fasy");
        reciterVO.setFileName("fasy_dr15.mp3");
        reciterVO.setRawID(R.raw.fasy_dr15);
        fasyReciterList.add(reciterVO);

        reciterVO = new ReciterVO();
        reciterVO.setName("fasy");
        reciterVO.setFileName("fasy_dr16.mp3");
        reciterVO.setRawID(R.raw.fasy_dr16);
        fasyReciterList.add(reciterVO);

        reciterVO = new ReciterVO();
        reciterVO.setName("fasy");
        reciterVO.setFileName("fasy_dr17.mp3");
        reciterVO.setRawID(R.raw.fasy_dr17);
        fasyReciterList.add(reciterVO);

        reciterVO = new ReciterVO();
        reciterVO.setName("fasy");
        reciterVO.setFileName("fasy_dr18.mp3");
        reciterVO.setRawID(R.raw.fasy_dr18);
        fasyReciterList.add(reciterVO);

        reciterVO = new ReciterVO();
        reciterVO.setName("fasy");
        reciterVO.setFileName("fasy_dr19.mp3");
        reciterVO.setRawID(R.raw.fasy_dr19);
        fasyReciterList.add(reciterVO);

        reciterVO = new ReciterVO();
        reciterVO.setName("fasy");
        reciterVO.setFileName("fasy_dr20.mp3");
        reciterVO.setRawID(R.raw.fasy_dr20);
        fasyReciterList.add(reciterVO);

        reciterVO = new ReciterVO();
        reciterVO.setName("fasy");
        reciterVO.setFileName("fasy_dr21.mp3");
        reciterVO.setRawID(R.raw.fasy_dr21);
        fasyReciterList.add(reciterVO);

        reciterVO = new ReciterVO();
        reciterVO.setName("fasy");
        reciterVO.setFileName("fasy_dr22.mp3");
        reciterVO.setRawID(R.raw.fasy_dr22);
        fasyReciterList.add(reciterVO);

        reciterVO = new ReciterVO();
        reciterVO.setName("fasy");
        reciterVO.setFileName("fasy_dr23.mp3");
        reciterVO.setRawID(R.raw.fasy_dr23);
        fasyReciterList.add(reciterVO);

        reciterVO = new ReciterVO();
        reciterVO.setName("fasy");
        reciterVO.setFileName("fasy_dr24.mp3");
        reciterVO.setRawID(R.raw.fasy_dr24);
        fasyReciterList.add(reciterVO);

        reciterVO = new ReciterVO();
        reciterVO.setName("fasy");
        reciterVO.setFileName("fasy_dr25.mp3");
        reciterVO.setRawID(R.raw.fasy_dr25);
        fasyReciterList.add(reciterVO);

        reciterVO = new ReciterVO();
        reciterVO.setName("fasy");
        reciterVO.setFileName("fasy_dr26.mp3");
        reciterVO.setRawID(R.raw.fasy_dr26);
        fasyReciterList.add(reciterVO);

        reciterVO = new ReciterVO();
        reciterVO.setName("fasy");
        reciterVO.setFileName("fasy_dr27.mp3");
        reciterVO.setRawID(R.raw.fasy_dr27);
        fasyReciterList.add(reciterVO);

        reciterVO = new ReciterVO();
        reciterVO.setName("fasy");
        reciterVO.setFileName("fasy_dr28.mp3");
        reciterVO.setRawID(R.raw.fasy_dr28);
        fasyReciterList.add(reciterVO);

        reciterVO = new ReciterVO();
        reciterVO.setName("fasy");
        reciterVO.setFileName("fasy_dr29.mp3");
        reciterVO.setRawID(R.raw.fasy_dr29);
        fasyReciterList.add(reciterVO);

        reciterVO = new ReciterVO();
        reciterVO.setName("fasy");
        reciterVO.setFileName("fasy_dr30.mp3");
        reciterVO.setRawID(R.raw.fasy_dr30);
        fasyReciterList.add(reciterVO);

        reciterVO = new ReciterVO();
        reciterVO.setName("fasy");
        reciterVO.setFileName("fasy_dr31.mp3");
        reciterVO.setRawID(R.raw.fasy_dr31);
        fasyReciterList.add(reciterVO);

        reciterVO = new ReciterVO();
        reciterVO.setName("fasy");
        reciterVO.setFileName("fasy_dr32.mp3");
        reciterVO.setRawID(R.raw.fasy_dr32);
        fasyReciterList.add(reciterVO);

        reciterVO = new ReciterVO();
        reciterVO.setName("fasy");
        reciterVO.setFileName("fasy_dr33.mp3");
        reciterVO.setRawID(R.raw.fasy_dr33);
        fasyReciterList.add(reciterVO);

        reciterVO = new ReciterVO();
        reciterVO.setName("fasy");
        reciterVO.setFileName("fasy_dr34.mp3");
        reciterVO.setRawID(R.raw.fasy_dr34);
        fasyReciterList.add(reciterVO);

        reciterVO = new ReciterVO();
        reciterVO.setName("fasy");
        reciterVO.setFileName("fasy_dr35.mp3");
        reciterVO.setRawID(R.raw.fasy_dr35);
        fasyReciterList.add(reciterVO);

        reciterVO = new ReciterVO();
        reciterVO.setName("fasy");
        reciterVO.setFileName("fasy_dr36.mp3");
        reciterVO.setRawID(R.raw.fasy_dr36);
        fasyReciterList.add(reciterVO);

        reciterVO = new ReciterVO();
        reciterVO.setName("fasy");
        reciterVO.setFileName("fasy_dr37.mp3");
        reciterVO.setRawID(R.raw.fasy_dr37);
        fasyReciterList.add(reciterVO);

        reciterVO = new ReciterVO();
        reciterVO.setName("fasy");
        reciterVO.setFileName("fasy_dr38.mp3");
        reciterVO.setRawID(R.raw.fasy_dr38);
        fasyReciterList.add(reciterVO);

        reciterVO = new ReciterVO();
        reciterVO.setName("fasy");
        reciterVO.setFileName("fasy_dr39.mp3");
        reciterVO.setRawID(R.raw.fasy_dr39);
        fasyReciterList.add(reciterVO);

        reciterVO = new ReciterVO();
        reciterVO.setName("fasy");
        reciterVO.setFileName("fasy_dr40.mp3");
        reciterVO.setRawID(R.raw.fasy_dr40);
        // Last clip, at index 40; adding a clip 41 means appending a block here with the next file
        // name and raw resource so the index keeps matching the number.
        fasyReciterList.add(reciterVO);


        // Registers the list under "fasy"; a second put with the same key would replace this list
        // rather than merge with it.
        reciters.put("fasy", fasyReciterList);
    }

    /**
     * Returns the list object held in the table, not a copy, so adding, removing or reordering
     * entries through the result changes what later callers see and shifts the index-to-dua
     * mapping. For example getReciter("fasy").get(3) yields the entry with file name
     * fasy_dr03.mp3; an unknown key returns null, and a null key throws NullPointerException from
     * Hashtable.get.
     */
    public ArrayList<ReciterVO> getReciter(String reciterID) {
        return reciters.get(reciterID);
    }
}
