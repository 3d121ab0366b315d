/*
 * Mutable holder of five String fields and two int fields, each read and written through its own
 * getter and setter, which store the value exactly as given with no validation.
 */
package com.velberio.mishary.rabbana.vo;

public class DuaDescriptinVO 
{
		/**
		 * The String fields default to null until their setter is called, so a fresh instance's
		 * getters can return null.
		 */
		private String quranAyath;
		private String duaShort;
		private String duaLong;
		/**
		 * Defaults to 0 when never set; the class imposes no range or uniqueness on it.
		 */
		private int sequence;
		private int imageID;
		private String translation;
		private String transcription;
		
		
		
		public String getQuranAyath() {
			return quranAyath;
		}
		public void setQuranAyath(String quranAyath) {
			this.quranAyath = quranAyath;
		}
		public String getDuaShort() {
			return duaShort;
		}
		public void setDuaShort(String duaShort) {
			this.duaShort = duaShort;
		}
		public String getDuaLong() {
			return duaLong;
		}
		public void setDuaLong(String duaLong) {
			this.duaLong = duaLong;
		}
		public int getSequence() {
			return sequence;
		}
		public void setSequence(int sequence) {
			this.sequence = sequence;
		}
		public int getImageID() {
			return imageID;
		}
		public void setImageID(int imageID) {
			this.imageID = imageID;
		}
		public String getTranslation() {
			return translation;
		}
		public void setTranslation(String translation) {
			this.translation = translation;
		}
		public String getTranscription() {
			return transcription;
		}
		public void setTranscription(String transcription) {
			this.transcription = transcription;
		}

	}
