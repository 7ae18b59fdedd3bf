package by.zenvelia.uaround.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import by.zenvelia.uaround.R
import by.zenvelia.uaround.entity.Country
import by.zenvelia.uaround.interfaces.IAction

import com.google.i18n.phonenumbers.PhoneNumberUtil

import java.util.Locale

/**
 * The countries a phone number can be registered in, by name, each with its telephone code; the
 * selected one is marked, and a tap hands the tapped one back.
 */
class RegistrationCountryAdapter(
    private val context: Context,
    private val selected: Country?,
    private val countryIAction: IAction<Country>
) : RecyclerView.Adapter<RegistrationCountryAdapter.CountryHolder>() {

    private val countries: List<Country> = getCountries()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryHolder =
        CountryHolder(LayoutInflater.from(context).inflate(R.layout.item_country, parent, false))

    override fun onBindViewHolder(holder: CountryHolder, position: Int) {
        holder.bind(countries[position])
    }

    override fun getItemCount(): Int = countries.size

    /**
     * Where the selected country is in the list, so the picker can open on it; 0 when none is.
     */
    fun getSelectedPosition(): Int =
        countries.indexOfFirst { it.countryCode == selected?.countryCode }.coerceAtLeast(0)

    inner class CountryHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        private val name: TextView = view.findViewById(R.id.country_name)
        private val code: TextView = view.findViewById(R.id.country_code)
        private lateinit var country: Country

        init {
            view.setOnClickListener(this)
        }

        fun bind(country: Country) {
            this.country = country
            name.text = country.countryName
            code.text = "+ " + country.phoneCode
            itemView.isSelected = country.countryCode == selected?.countryCode
        }

        override fun onClick(v: View) {
            countryIAction.response(country)
        }
    }

    companion object {
        /**
         * Every region with a telephone code, named in the device's language and sorted by name.
         */
        private fun getCountries(): List<Country> {
            val phoneNumberUtil = PhoneNumberUtil.getInstance()
            return phoneNumberUtil.supportedRegions
                .map { country(phoneNumberUtil, it) }
                .sortedBy { it.countryName }
        }

        /**
         * The country of the device's locale; the United States when the locale names none that
         * has a telephone code.
         */
        @JvmStatic
        fun findDefaultCountry(): Country {
            val phoneNumberUtil = PhoneNumberUtil.getInstance()
            val region = Locale.getDefault().country.takeIf { it in phoneNumberUtil.supportedRegions } ?: "US"
            return country(phoneNumberUtil, region)
        }

        private fun country(phoneNumberUtil: PhoneNumberUtil, region: String) =
            Country(Locale("", region).displayCountry, region, phoneNumberUtil.getCountryCodeForRegion(region).toString())
    }
}
