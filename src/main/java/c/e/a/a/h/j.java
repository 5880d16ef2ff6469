/*
 * Parcelable creator that rebuilds GoogleMapOptions from a parcel. It reads field headers until
 * the end position, stores the value of each known field id, and hands unknown ids to I. It then
 * passes all the values to the GoogleMapOptions constructor. Fields missing from the parcel keep
 * their defaults: -1 for the byte flags, 0 for value4, and null for the objects.
 */
package c.e.a.a.h;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

public final class j implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // The loop below stops once dataPosition reaches the value J returns, and p receives the same
    // end.
    int end = c.e.a.a.b.a_2.J(parcel);
    byte flag2 = -1, flag3 = -1, flag6 = -1, flag7 = -1, flag8 = -1, flag9 = -1, flag10 = -1, flag11 = -1, flag12 = -1, flag14 = -1, flag15 = -1;
    int value4 = 0;
    CameraPosition cameraPosition = null;
    Float value16 = null, value17 = null;
    LatLngBounds latLngBounds = null;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // the low 16 bits of the header hold the field id
      switch (0xFFFF & header) {
        default:
          c.e.a.a.b.a_2.I(parcel, header);
          continue;
        // Each case reads with a typed helper: B for the byte flags, F for value4, D for the two
        // Float fields, and l with a CREATOR for the two model objects.
        case 2:
          flag2 = c.e.a.a.b.a_2.B(parcel, header);
          continue;
        case 3:
          flag3 = c.e.a.a.b.a_2.B(parcel, header);
          continue;
        case 4:
          value4 = c.e.a.a.b.a_2.F(parcel, header);
          continue;
        case 5:
          cameraPosition = c.e.a.a.b.a_2.l(parcel, header, CameraPosition.CREATOR);
          continue;
        case 6:
          flag6 = c.e.a.a.b.a_2.B(parcel, header);
          continue;
        case 7:
          flag7 = c.e.a.a.b.a_2.B(parcel, header);
          continue;
        case 8:
          flag8 = c.e.a.a.b.a_2.B(parcel, header);
          continue;
        case 9:
          flag9 = c.e.a.a.b.a_2.B(parcel, header);
          continue;
        case 10:
          flag10 = c.e.a.a.b.a_2.B(parcel, header);
          continue;
        case 11:
          flag11 = c.e.a.a.b.a_2.B(parcel, header);
          continue;
        case 12:
          flag12 = c.e.a.a.b.a_2.B(parcel, header);
          continue;
        case 14:
          flag14 = c.e.a.a.b.a_2.B(parcel, header);
          continue;
        case 15:
          flag15 = c.e.a.a.b.a_2.B(parcel, header);
          continue;
        case 16:
          value16 = c.e.a.a.b.a_2.D(parcel, header);
          continue;
        case 17:
          value17 = c.e.a.a.b.a_2.D(parcel, header);
          continue;
        case 18:
          latLngBounds = c.e.a.a.b.a_2.l(parcel, header, LatLngBounds.CREATOR);
          continue;
      } 
    } 
    c.e.a.a.b.a_2.p(parcel, end);
    // The arguments follow field ids 2 through 18, with ids 1 and 13 left out.
    return new GoogleMapOptions(flag2, flag3, value4, cameraPosition, flag6, flag7, flag8, flag9, flag10, flag11, flag12, flag14, flag15, value16, value17, latLngBounds);
  }

  @Override
  public final Object[] newArray(int size) {
    // Returns a GoogleMapOptions array of the requested size with every element null.
    return new GoogleMapOptions[size];
  }
}
