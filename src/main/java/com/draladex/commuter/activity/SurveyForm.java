/*
 * Collects a case survey: case id, name, age, gender, contact, travel history, case and hospital
 * status, admission and outcome dates, address, city, ward and surveyor. onCreate binds every
 * input view and wires the back icon to finish and the submit text to a validation handler. The
 * handler reads all fields, trimming text inputs, and checks them in a fixed order, showing a
 * short toast only for the first field that fails. Radio groups count as unanswered when
 * getCheckedRadioText returns an empty string, and spinners when their selected item reads
 * "Select".
 */
package com.draladex.commuter.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.draladex.R;
import com.draladex.commuter.custom_view.CustomTextview;

public class SurveyForm extends AppCompatActivity {
    public CustomTextview titleView;
    /**
     * Text inputs whose trimmed contents are read on submit.
     */
    public EditText caseIdField, firstNameField, lastNameField, ageField, mobileNumberField,
            occupationField, countryCityField, admissionDateField, detectionDateField,
            dischargeDateField, deceasedDateField, flatRoomField, buildingNameField,
            streetNameField, landmarkField, areaNameField, pinCodeField, surveyorNameField;
    public TextView submitButton, latitudeText, longitudeText;
    /**
     * Groups for gender and travel history; their checked button's label is the submitted value.
     */
    public RadioGroup genderGroup, travelHistoryGroup;
    /**
     * Spinners whose placeholder entry "Select" (matched ignoring case) counts as no choice.
     */
    public Spinner caseStatusSpinner, hospitalAdmittedSpinner, citySpinner, wardSpinner;
    public ImageView backButton;

    /**
     * Duration 0 is Toast.LENGTH_SHORT.
     */
    public static void showToast(SurveyForm form, String message) {
        Toast.makeText(form, message, 0).show();
    }

    /**
     * With nothing checked, getCheckedRadioButtonId returns -1, findViewById returns null, and the
     * exception from calling getText is caught, so the result is "" rather than a crash; the
     * submit checks rely on that empty string to mean "not selected".
     */
    public static String getCheckedRadioText(SurveyForm form, RadioGroup radioGroup) {
        // Holds the result for any group passed in, not only gender.
        String gender = "";
        try {
            gender = ((RadioButton) form.findViewById(radioGroup.getCheckedRadioButtonId())).getText().toString();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return gender;
    }

    @Override
    public void onCreate(Bundle onSavedInstanceState) {
        super.onCreate(onSavedInstanceState);
        setContentView(R.layout.activity_surveyform);

        titleView = findViewById(R.id.tv_title);
        backButton = findViewById(R.id.img_back);
        submitButton = findViewById(R.id.tv_SurveyForm_submit);
        latitudeText = findViewById(R.id.txtLatitude);
        longitudeText = findViewById(R.id.txtLogitude);

        caseIdField = findViewById(R.id.edtCaseID);
        firstNameField = findViewById(R.id.edtFirstName);
        lastNameField = findViewById(R.id.edtLastName);
        ageField = findViewById(R.id.edtAge);
        mobileNumberField = findViewById(R.id.edtMobileNo);
        occupationField = findViewById(R.id.edtOccupationWorkBackground);
        countryCityField = findViewById(R.id.edtCountryCityTraveled);
        admissionDateField = findViewById(R.id.edtDateOfAdmission);
        detectionDateField = findViewById(R.id.edtDateOfDetection);
        dischargeDateField = findViewById(R.id.edtDateOfDischarge);
        deceasedDateField = findViewById(R.id.edtDateOfDeceased);
        flatRoomField = findViewById(R.id.edtFlatRoomNo);
        buildingNameField = findViewById(R.id.edtBuildingHouseName);
        streetNameField = findViewById(R.id.edtStreetName);
        landmarkField = findViewById(R.id.edtNearestLandmark);
        areaNameField = findViewById(R.id.edtAreaName);
        pinCodeField = findViewById(R.id.edtPinCode);
        surveyorNameField = findViewById(R.id.edtSurveyorName);
        genderGroup = findViewById(R.id.radioGroupGender);
        travelHistoryGroup = findViewById(R.id.radioGroupTravelHistory);
        caseStatusSpinner = findViewById(R.id.spnCaseStatus);
        hospitalAdmittedSpinner = findViewById(R.id.spnHospitalAdmitted);
        citySpinner = findViewById(R.id.spnCity);
        wardSpinner = findViewById(R.id.spnKDMCWard);

        titleView.setText("Survey Form");
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes an entry of only spaces count as empty in the checks below.
                String caseID = caseIdField.getText().toString().trim();
                String caseFirstName = firstNameField.getText().toString().trim();
                String caseLastName = lastNameField.getText().toString().trim();
                String caseAge = ageField.getText().toString().trim();
                String caseGender = getCheckedRadioText(SurveyForm.this, genderGroup);
                String caseMobileNumber = mobileNumberField.getText().toString().trim();
                String caseOccupation = occupationField.getText().toString().trim();
                String caseTravelHistory = getCheckedRadioText(SurveyForm.this, travelHistoryGroup);
                String caseCountryCity = countryCityField.getText().toString().trim();
                // getSelectedItem().toString() gives the visible text of the current entry, which
                // the checks compare with "Select".
                String caseStatus = caseStatusSpinner.getSelectedItem().toString();
                String caseHospitalAdmitted = hospitalAdmittedSpinner.getSelectedItem().toString();
                String caseAdmissionDate = admissionDateField.getText().toString().trim();
                String caseDetectionDate = detectionDateField.getText().toString().trim();
                String caseDischargeDate = dischargeDateField.getText().toString().trim();
                String caseDeceasedDate = deceasedDateField.getText().toString().trim();
                String caseFlatRoomNo = flatRoomField.getText().toString().trim();
                String caseBuildingName = buildingNameField.getText().toString().trim();
                String caseStreetName = streetNameField.getText().toString().trim();
                String caseLandmark = landmarkField.getText().toString().trim();
                String caseAreaName = areaNameField.getText().toString().trim();
                String caseCity = citySpinner.getSelectedItem().toString();
                String casePinCode = pinCodeField.getText().toString().trim();
                String caseWard = wardSpinner.getSelectedItem().toString();
                String caseSurveyorName = surveyorNameField.getText().toString().trim();

                // An empty number counts as valid here but is rejected one check earlier;
                // otherwise only the length is tested, so a 10- or 13-character entry passes and
                // an 11-character one fails.
                boolean mobileNumberIsValid = ((caseMobileNumber.equalsIgnoreCase(""))) ||
                        (caseMobileNumber.length() == 10 || caseMobileNumber.length() == 13);
                // Checks run top to bottom and stop at the first failure, so the user fixes one
                // field per submit.
                if (caseID.equalsIgnoreCase("")) {
                    showToast(SurveyForm.this, "Please enter case id.");
                } else if (caseFirstName.equalsIgnoreCase("")) {
                    showToast(SurveyForm.this, "Please enter first name.");
                } else if (caseLastName.equalsIgnoreCase("")) {
                    showToast(SurveyForm.this, "Please enter last name.");
                } else if (caseAge.equalsIgnoreCase("")) {
                    showToast(SurveyForm.this, "Please enter age.");
                } else if (caseGender.equalsIgnoreCase("")) {
                    showToast(SurveyForm.this, "Please select gender.");
                } else if (caseMobileNumber.equalsIgnoreCase("")) {
                    showToast(SurveyForm.this, "Please enter mobile number.");
                } else if (!mobileNumberIsValid) {
                    showToast(SurveyForm.this, "Please enter valid mobile number.");
                } else if (caseOccupation.equalsIgnoreCase("")) {
                    showToast(SurveyForm.this, "Please enter occupation/work background.");
                } else if (caseTravelHistory.equalsIgnoreCase("")) {
                    showToast(SurveyForm.this, "Please select travel history.");
                } else if (caseCountryCity.equalsIgnoreCase("")) {
                    showToast(SurveyForm.this, "Please enter country/city traveled.");
                } else if (caseStatus.equalsIgnoreCase("Select")) {
                    showToast(SurveyForm.this, "Please select case status.");
                } else if (caseHospitalAdmitted.equalsIgnoreCase("Select")) {
                    showToast(SurveyForm.this, "Please select hospital admitted.");
                } else if (caseAdmissionDate.equalsIgnoreCase("")) {
                    showToast(SurveyForm.this, "Please select date of admission.");
                } else if (caseDetectionDate.equalsIgnoreCase("")) {
                    showToast(SurveyForm.this, "Please select date of detection.");
                } else if (caseDischargeDate.equalsIgnoreCase("") && caseDeceasedDate.equalsIgnoreCase("")) {
                    showToast(SurveyForm.this, "Please select date of discharge.");
                } else if (caseDeceasedDate.equalsIgnoreCase("") && caseDischargeDate.equalsIgnoreCase("")) {
                    showToast(SurveyForm.this, "Please select date of deceased.");
                } else if (caseBuildingName.equalsIgnoreCase("")) {
                    showToast(SurveyForm.this, "Please enter building/House Name.");
                } else if (caseStreetName.equalsIgnoreCase("")) {
                    showToast(SurveyForm.this, "Please enter street Name.");
                } else if (caseLandmark.equalsIgnoreCase("")) {
                    showToast(SurveyForm.this, "Please enter nearest landmark.");
                } else if (caseAreaName.equalsIgnoreCase("")) {
                    showToast(SurveyForm.this, "Please enter area name.");
                } else if (caseCity.equalsIgnoreCase("Select")) {
                    showToast(SurveyForm.this, "Please select city.");
                } else if (casePinCode.equalsIgnoreCase("")) {
                    showToast(SurveyForm.this, "Please enter pincode.");
                } else if (caseWard.equalsIgnoreCase("Select")) {
                    showToast(SurveyForm.this, "Please select city.");
                } else if (caseSurveyorName.equalsIgnoreCase("")) {
                    showToast(SurveyForm.this, "Please enter surveyor name.");
                }
            }
        });
    }
}
