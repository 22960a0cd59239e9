/*
 * Parses a JSON error response into its code and message fields and validates them, reporting both
 * malformed JSON and failed validation as a UcsException with code 1001.
 */
package security2;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;
import com.huawei.wisesecurity.ucs.common.exception.UcsException;

import org.json.JSONException;
import org.json.JSONObject;

import app.validation.Required;

import validator.ErrorBodyValidator;

public class ErrorBody {

    @Required
    public String errorCode;
    @Required
    public String errorMessage;

    public static ErrorBody parse(String jsonStr) throws UcsException {
        try {
            ErrorBody errorBody = new ErrorBody();
            JSONObject jsonObject = new JSONObject(jsonStr);
            // optString yields an empty string instead of null for an absent key, so missing
            // fields reach the validator rather than failing here.
            errorBody.errorCode = jsonObject.optString("errorCode");
            errorBody.errorMessage = jsonObject.optString("errorMessage");
            ErrorBodyValidator.validate(errorBody);
            return errorBody;
        } catch (JSONException e) {
            // The parser's own message is appended so the cause of the failure is kept.
            throw new UcsException(1001L,
                                   "ErrorBody param is not a valid json string : " + e.getMessage());
        } catch (KfsValidationException e) {
            throw new UcsException(1001L, "ErrorBody param invalid : " + e.getMessage());

        }
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
