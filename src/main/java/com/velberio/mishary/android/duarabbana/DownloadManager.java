package com.velberio.mishary.android.duarabbana;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

/**
 * Saves downloads under directoryPath + "/" + storeDirectory. Both parts can be changed through
 * the setters before a download starts.
 */
public class DownloadManager  {

	public String getDirectoryPath() {
		return directoryPath;
	}

	public void setDirectoryPath(String directoryPath) {
		this.directoryPath = directoryPath;
	}
	/**
	 * The default base is the folder under external storage named after this class's package, for
	 * example ".../Android/data/com.velberio.mishary.android.duarabbana".
	 */
	String directoryPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/"+ getClass().getPackage().getName() ;
	
	public String getStoreDirectory() {
		return storeDirectory;
	}

	public void setStoreDirectory(String storeDirectory) {
		this.storeDirectory = storeDirectory;
	}

	String storeDirectory="rabbana";	
	public int downloadFromURL(ArrayList<ReciterVO> recitersAudioList) {
		int failcount=0;
		for (int i = 0; i < recitersAudioList.size(); i++) {
			ReciterVO recvo = recitersAudioList.get(i);
			if (downloadFromURL(recvo.getUrl(), recvo.getFileName()) < 0)
				failcount++;
		}
		return failcount;
   }
	
	/**
	 * Checks the same path that downloadFromURL(String, String) writes to. When this returns true,
	 * that call skips the request and returns 1.
	 */
	public boolean isFileExists(String fileNameToBeStored) {
		   File f = new File(directoryPath +"/"+ storeDirectory +"/" + fileNameToBeStored);
		    return f.exists();
	}
	
		
	/**
	 * Returns true only when an active network exists and reports itself both available and
	 * connected. Null active network info gives false.
	 */
	public boolean checkInternetConnection(Context context){
				ConnectivityManager con_manager = (ConnectivityManager)
				context.getSystemService(Context.CONNECTIVITY_SERVICE);
				if( con_manager.getActiveNetworkInfo() != null 
						&& con_manager.getActiveNetworkInfo().isAvailable() && 
						con_manager.getActiveNetworkInfo().isConnected() ) {
					return true;
				} else { 
					return false;
				}
	}
	   
	        
	   
		/**
		 * Return codes: 0 downloaded, 1 file already present with no request made, -1 malformed
		 * URL, -2 I/O failure while connecting or copying (no file is left), -3 any other exception.
		 */
		public int downloadFromURL(String downloadableURL, String storeFileName) {
			int errorcount=0;
	    	
	        String directoryInfo=directoryPath +"/"+ storeDirectory;
	        
	        File cacheDir;
	        try {
	            cacheDir=new File(directoryInfo);
	            // mkdirs also creates missing parent folders. If the folder cannot be created,
	            // opening the output stream fails and the method returns -2.
	            if(!cacheDir.exists())
	                cacheDir.mkdirs();
	            
	            
	            File f=new File(directoryInfo +"/"+ storeFileName);
			    if (!f.exists()) {
			    	HttpURLConnection urlConnection = null;
			    	InputStream inputStream = null;
			    	FileOutputStream fileOutput = null;
				    try {
			            URL url = new URL(downloadableURL);
			            urlConnection = (HttpURLConnection) url.openConnection();
			            urlConnection.setRequestMethod("GET");
			            urlConnection.setDoOutput(false);
	
			            // connect/ downloading part
			            urlConnection.connect();
	
			            File SDCardRoot = Environment.getExternalStorageDirectory();
			            //create a new file, to save the downloaded file
			            File file = new File(directoryInfo +"/"+ storeFileName);
	
			            //Stream used for reading the data from the internet
			            inputStream = urlConnection.getInputStream();
	
			            fileOutput = new FileOutputStream(file);
	
			            //this is the total size of the file which we are downloading
			            int totalSize = urlConnection.getContentLength();
	
			            //create a buffer...
			            byte[] buffer = new byte[1024];
			            int bufferLength = 0;
			           int downloadedSize=0;
			            // Copies 1024 bytes at most per read. read returns -1 at end of stream,
			            // which ends the loop.
			            while ( (bufferLength = inputStream.read(buffer)) > 0 ) {
			                fileOutput.write(buffer, 0, bufferLength);
			                downloadedSize += bufferLength;
			            }
	
			            fileOutput.flush();
			            // sync pushes the bytes to the storage device before close, so a 0 result
			            // means the file is complete on disk.
			            fileOutput.getFD().sync();
			            fileOutput.close();
	
			        } catch (MalformedURLException urlExp) {
			        	errorcount=-1;
			            urlExp.printStackTrace();
			        } catch (IOException ioExp) {
			            errorcount=-2;
			        	ioExp.printStackTrace();
			        } finally {
			        	try {
			        		if (fileOutput != null) fileOutput.close();
			        		if (inputStream != null) inputStream.close();
			        	} catch (IOException closeExp) {
			        		closeExp.printStackTrace();
			        	}
			        	if (urlConnection != null) urlConnection.disconnect();
			        	// A failed copy leaves no partial file that a later call would take as done.
			        	if (errorcount < 0) f.delete();
			        }
			     } else {
			    	errorcount=1;
			    	System.out.println("File already exists .. ");
			    }
	            
	        } catch (Exception e) {
	        	errorcount=-3;
	            e.printStackTrace();
	        }
		
		return errorcount;
	}

}
