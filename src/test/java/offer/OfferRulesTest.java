/*
 * Plain JUnit checks, with no Android runtime, of OfferHelper's package type and product choice
 * and of FeatureSizer's identity number and birth date validation.
 */
package offer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonParser;
import com.melveren.muzik.models.OfferPackageInfo;

import org.junit.Test;

/** The rules the purchase paths rest on: the package type, the Play product, the student form checks. */
public class OfferRulesTest {

    static OfferPackageInfo offer(String json) {
        // JsonParser.parseString is lenient, so the test JSON can use unquoted names and single
        // quotes.
        return new OfferPackageInfo(JsonParser.parseString(json).getAsJsonObject());
    }

    @Test
    public void packageTypeAndProductComeFromTheServersOffer() {
        // A null argument is enough here, because these two methods only read the offer they are
        // given.
        OfferHelper helper = new OfferHelper(null);
        // isStudent wins over multiSubEnabled; p9 is the only googleStoreProductId among the
        // package types.
        OfferPackageInfo student = offer("{id:'9',isStudent:true,multiSubEnabled:true,packageTypes:[{id:1},{id:2,googleStoreProductId:'p9'}]}");
        assertEquals(PackageType.STUDENT, helper.getPackageType(student));
        assertEquals("p9", helper.getProductId(student));
        assertEquals(PackageType.MULTISUBSCRIBE, helper.getPackageType(offer("{id:'8',isStudent:false,multiSubEnabled:true}")));
        // With neither flag present the offer falls back to STANDART.
        assertEquals(PackageType.STANDART, helper.getPackageType(offer("{id:'7'}")));
    }

    @Test
    public void studentFormAcceptsOnlyAValidIdentityNumberAndARealDay() {
        FeatureSizer checks = new FeatureSizer();
        // For 10000000146: (1+0+0+0+1)*7-(0+0+0+0)=14 gives the tenth digit 4, and 1+1+4=6 gives
        // the last digit 6. 10000000147 breaks the last digit, a leading zero is rejected, and a
        // 10-digit number is rejected.
        assertTrue(checks.isValidTcNumber("10000000146"));
        assertFalse(checks.isValidTcNumber("10000000147"));
        assertFalse(checks.isValidTcNumber("01000000146"));
        assertFalse(checks.isValidTcNumber("1000000014"));
        // 2000 is a leap year, since it is divisible by 400, so 29 February exists; 2001 is not,
        // and an empty day is rejected.
        assertTrue(checks.isValidBirthdate("29", "02", "2000"));
        assertFalse(checks.isValidBirthdate("29", "02", "2001"));
        assertFalse(checks.isValidBirthdate("", "02", "2001"));
    }
}
