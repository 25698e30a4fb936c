/*
 * Declares an empty abstract AsyncTask base with String parameters, String progress and a Boolean
 * result.
 */
package app.content;

import android.os.AsyncTask;

abstract class BackgroundTask extends AsyncTask<String, String, Boolean>
{
}
