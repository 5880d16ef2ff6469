/*
 * Backs a list of alert contacts. Each row shows a contact's name and number and has a delete
 * icon. Tapping delete removes that contact from the shared list, refreshes the list, and saves
 * what is left as Gson JSON in encrypted preferences, with both the key and the value encrypted.
 * When the last contact goes, it stores an encrypted empty string instead, then reloads the stored
 * contacts into the hosting EmergencyActivity and updates its list, alert image tag and view.
 * Because that cast sits outside the try, the context must be an EmergencyActivity whenever a
 * delete can empty the list.
 */
package app.emergency.listener;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.AlertContactStore;
import app.util.EncryptedPreferences;
import app.util.SessionHelper;

import com.google.gson.Gson;
import com.draladex.R;
import com.draladex.commuter.activity.emergency_category.EmergencyActivity;
import com.draladex.commuter.api.bean.AlertContact;

import java.util.ArrayList;

public class ContactAdapter extends BaseAdapter
{

    /**
     * Used to inflate rows and to open the encrypted preferences, and cast to EmergencyActivity
     * after the last contact is deleted.
     */
    public Context context;
    /**
     * Held by reference, so deletions change the caller's list in place as well.
     */
    public ArrayList<AlertContact> contacts;
    public ContactRemovalListener removalListener;

    public ContactAdapter(Context context, ArrayList<AlertContact> contacts, ContactRemovalListener removalListener)
    {
        this.context = context;
        this.contacts = contacts;
        this.removalListener = removalListener;
    }

    @Override
    public int getCount()
    {
        // Reads the live list size, so the count drops right after a delete and
        // notifyDataSetChanged redraws one row fewer.
        return contacts.size();
    }

    @Override
    public Object getItem(int position)
    {
        return contacts.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The position doubles as the id, so ids shift after a delete: removing position 0 makes
        // the contact that was at 1 report id 0.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        // This holder is replaced by the one stored in the tag whenever a recycled view comes in.
        ContactViewHolder holder = new ContactViewHolder();
        // Rows are inflated only when there is no recycled view, and the holder is stored as the
        // tag so reuse skips the findViewById lookups.
        if (convertView == null) {
            LayoutInflater inflator = LayoutInflater.from(context);
            convertView = inflator.inflate(R.layout.contacts_item, null);

            holder.nameView = convertView.findViewById(R.id.txtContactName);
            holder.numberView = convertView.findViewById(R.id.txtContactNumber);
            holder.deleteView = convertView.findViewById(R.id.deleteContactImage);

            convertView.setTag(holder);
        }
        else {
            holder = (ContactViewHolder) convertView.getTag();
        }
        // A null or empty name is set to "" rather than skipped, because a recycled row would
        // otherwise keep the previous contact's text. The number below follows the same rule.
        if (!TextUtils.isEmpty(contacts.get(position).getContactName()))
            holder.nameView.setText(contacts.get(position).getContactName());
        else
            holder.nameView.setText("");
        if (!TextUtils.isEmpty(contacts.get(position).getContactNumber()))
            holder.numberView
                    .setText(contacts.get(position).getContactNumber());
        else
            holder.numberView.setText("");
        // The listener is set on every bind, so a recycled row deletes the contact at the position
        // it is now showing.
        holder.deleteView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Removes by the position captured at bind time. For example, with three contacts,
                // deleting position 1 leaves two, which the next branch saves as a two-element
                // JSON array.
                contacts.remove(position);
                notifyDataSetChanged();
                if (contacts.size() > 0)
                {
                    // The whole remaining list is serialized, so the stored value replaces the
                    // earlier one completely. apply() writes asynchronously.
                    Gson gson = new Gson();
                    String contactList = gson.toJson(contacts);

                    System.out.println("jsonObject : " + contactList);

                    final EncryptedPreferences pref = SessionHelper.getEncryptedPrefs(context);
                    SharedPreferences.Editor editor = pref.preferences.edit();
                    editor.putString(pref.encrypt("CONTACT_LIST"), pref.encrypt(contactList));
                    editor.apply();
                }
                else
                {
                    // An empty list is stored as an encrypted empty string under the same
                    // encrypted key, not by removing the key.
                    final EncryptedPreferences pref = SessionHelper.getEncryptedPrefs(context);
                    SharedPreferences.Editor editor = pref.preferences.edit();
                    editor.putString(pref.encrypt("CONTACT_LIST"), pref.encrypt(""));
                    editor.apply();

                    // Reload the stored contacts into the owning emergency screen
                    EmergencyActivity emergencyActivity = (EmergencyActivity) context;
                    try
                    {
                        // A non-empty stored value is parsed into the activity's list and the
                        // image is tagged CLICKED. Otherwise the activity's list is cleared, the
                        // view refreshed and the tag set to NOTCLICKED.
                        String savedContacts = SessionHelper.getEncryptedPrefs(emergencyActivity).getString("CONTACT_LIST", "");
                        System.out.println("strLastResponce : " + savedContacts);
                        if (!TextUtils.isEmpty(savedContacts))
                        {
                            emergencyActivity.alertContactsList = AlertContactStore.parseContacts(savedContacts);
                            emergencyActivity.alertImage.setTag("CLICKED");
                            emergencyActivity.refreshView();
                        }
                        else
                        {
                            emergencyActivity.alertContactsList.clear();
                            emergencyActivity.refreshView();
                            emergencyActivity.alertImage.setTag("NOTCLICKED");
                        }
                    }
                    catch (Exception e)
                    {
                        // A failure here is only printed. The preference write above has already
                        // been applied.
                        e.printStackTrace();
                        System.out.println("getContact error : ");
                    }
                }
            }
        });
        return convertView;
    }


    /**
     * Caches the row's name, number and delete views so bind calls do not look them up again.
     */
    public class ContactViewHolder
    {
        public TextView nameView, numberView;
        public ImageView deleteView;
    }

    /**
     * Declares no methods.
     */
    public interface ContactRemovalListener
    {
    }
}
