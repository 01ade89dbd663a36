/*
 * Shows a daily horoscope as a five-axis radar chart with matching score labels, lucky colour and
 * lucky number, plus a list of traits. When the view is created, the chart is configured and then
 * filled by populateChart. populateChart reuses the horoscope saved in preferences if its date is
 * today. Otherwise it builds new random scores, picks a lucky colour and number from an encrypted
 * JSON asset, and saves the result for later visits. Separately, setupTraits loads a string list
 * from a second asset into the RecyclerView.
 */
package com.zalrobex.capricornsecret.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.fragment.BaseViewFragment
import app.util.DateUtils
import app.util.PrefsUtils
import app.util.ResourceUtils
import app.log.AppLogger
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.RadarChart
import com.github.mikephil.charting.data.RadarData
import com.github.mikephil.charting.data.RadarDataSet
import com.github.mikephil.charting.data.RadarEntry
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet
import com.evrarel.support.safe.SafeLoader
import com.google.gson.Gson
import com.zalrobex.capricornsecret.R
import com.zalrobex.capricornsecret.ViewIds
import com.zalrobex.capricornsecret.adapter.CapricornTraitAdapter
import com.zalrobex.capricornsecret.model.TodayHoroscopeBean
import com.zalrobex.capricornsecret.ui.mpchart.MyRadarChart
import kotlinx.android.synthetic.main.fragment_capricorn.*
import kotlin.random.Random
import org.json.JSONException
import org.json.JSONObject

class CapricornFragment : BaseViewFragment() {
    private var radarChart: RadarChart? = null

    /**
     * Generated scores fall in the range [minValue, maxValue), which is [5, 10). maxValue is also
     * the radar's y-axis top, so no score reaches the outer ring.
     */
    private val minValue = 5.0f
    private val maxValue = 10.0f

    /**
     * Set only when the saved entry's date equals today's formatted date; it stays null otherwise,
     * which makes populateChart regenerate.
     */
    private var horoscope: TodayHoroscopeBean? = null

    
    override fun createView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.fragment_capricorn,
            parent, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any exception from chart or trait setup is logged here. This includes one thrown by
        // activity!! inside populateChart. The rest of the setup is then skipped.
        try {
            val act = activity ?: return

            // The view is looked up as MyRadarChart and held through the RadarChart type.
            radarChart = view.findViewById<MyRadarChart>(ViewIds.radar_chart)
            radarChart?.let { setupChart(act, it) }

            setupTraits(act)
        } catch (e: Exception) {
            AppLogger.log(e)
        }

    }

    private fun setupChart(act: FragmentActivity, radarChart: RadarChart) {
        val des = radarChart.description
        des.isEnabled = false

        //图例
        val l = radarChart.legend
        l.isEnabled = false

        //webcolor 边
        radarChart.webLineWidth = 1.0f
        radarChart.webColor = ResourceUtils.getColor(R.color.radar_line)

        //webcolorinner 内直线
        radarChart.webLineWidthInner = 1.0f
        radarChart.webColorInner = ResourceUtils.getColor(R.color.radar_line)

        //webAlpha  所有line的透明度
        radarChart.webAlpha = 255

        //是否可旋转
        radarChart.isRotationEnabled = false

        //设置数据
        populateChart(radarChart)

        //add a nice and smoth animation
        radarChart.animateXY(1400, 1400, Easing.EaseInOutQuad)

        // Axis settings are applied after populateChart has already set the data.
        val xAxis = radarChart.xAxis
        xAxis.textSize = 16f
        xAxis.textColor = Color.RED
        xAxis.yOffset = 0f
        xAxis.xOffset = 0f
        xAxis.axisMinimum = 0f
        xAxis.setDrawLabels(false)

        val yAxis = radarChart.yAxis
        // The later labelCount assignment leaves the count at 4. Labels are not drawn in either
        // case.
        yAxis.setLabelCount(5, false)
        yAxis.axisMinimum = 0f
        yAxis.axisMaximum = maxValue
        yAxis.labelCount = 4
        yAxis.setDrawLabels(false)
    }

    private fun setupTraits(act: FragmentActivity) {
        try {
            // The list must be parsed without error before an adapter is attached; on failure the
            // RecyclerView keeps its layout manager but gets no adapter.
            rcv_horoscope_traits.layoutManager = LinearLayoutManager(act, RecyclerView.VERTICAL, false)

            val capricornTraitsSecret = SafeLoader.loadText("capricorn_traits.json.enc", act)
            val sType = StringListTypeToken().type
            val traits = Gson().fromJson<ArrayList<String>>(capricornTraitsSecret, sType)
            rcv_horoscope_traits.isFocusableInTouchMode = false
            // Gson returns null for null or empty input. This turns that case into an exception so
            // it is logged instead of producing an adapter over null.
            traits ?: throw NullPointerException()
            rcv_horoscope_traits.adapter = CapricornTraitAdapter(traits)

        } catch (e: Exception) {
            AppLogger.log(e)
        }
    }


    private fun populateChart(radarChart: RadarChart) {
        try {
            // With no saved value the default is an empty string, so Gson returns null. Reading
            // .date on that null then throws, and the catch below swallows it.
            val data = PrefsUtils.getString("SP_TODAY_HOROSCOPE", "")
            val savedHoroscope = Gson().fromJson<TodayHoroscopeBean>(data, HoroscopeBeanTypeToken().type)
            if (savedHoroscope.date == DateUtils.formatDate()) {
                horoscope = savedHoroscope
            }
        } catch (e: Exception) {
            // a missing or unreadable saved horoscope is regenerated below
        }

        val entries = ArrayList<RadarEntry>()

        val horoscope = this.horoscope
        // The cached copy is used only if it has scores, a colour and a number; any empty field
        // triggers a full regeneration.
        if (horoscope != null && !horoscope.randomFloat.isNullOrEmpty() && !horoscope.luckyColor.isNullOrEmpty() && !horoscope.luckyNumber.isNullOrEmpty()) {
            // Index 0 is the overall score, because the generator inserts the average at the
            // front. Scores past index 4 still become chart entries but update no label.
            for ((index, v) in horoscope.randomFloat.withIndex()) {
                entries.add(RadarEntry(v))
                // Formatting uses the default locale, so the decimal separator follows the device
                // setting.
                val scoreString = String.format("%.1f", v)
                when (index) {
                    0 -> tv_over_all.text = scoreString
                    1 -> tv_money.text = scoreString
                    2 -> tv_health.text = scoreString
                    3 -> tv_career.text = scoreString
                    4 -> tv_love.text = scoreString
                }
            }

            tv_lucky_color.text = ResourceUtils.getFormattedString(R.string.lucky_color_1_s, horoscope.luckyColor)
            tv_lucky_number.text = ResourceUtils.getFormattedString(R.string.lucky_number_1_s, horoscope.luckyNumber)

        } else {
            // These stay empty if the asset cannot be parsed, and the empty strings are then
            // displayed and saved.
            var lColor = ""
            var lNumber = ""
            try {

                val act = activity!!
                // A null result becomes "", and JSONObject("") throws JSONException, which is
                // caught below.
                val capricornLuckySecret = SafeLoader.loadText("capricorn_lucky.json.enc", act) ?: ""
                val arrLuckyColor = ArrayList<String>()
                val arrLuckyNumber = ArrayList<String>()
                val jsonObject = JSONObject(capricornLuckySecret)
                val jsonArrayColor = jsonObject.getJSONArray("luckyColor")
                (0 until jsonArrayColor.length()).forEach {
                    val color = jsonArrayColor.getString(it)
                    color?.let { arrLuckyColor.add(it) }
                }
                val jsonArrayNumer = jsonObject.getJSONArray("luckyNumber")
                (0 until jsonArrayNumer.length()).forEach {
                    val number = jsonArrayNumer.getString(it)
                    number?.let { arrLuckyNumber.add(it) }
                }

                // An empty array makes nextInt(0) throw IllegalArgumentException. The
                // JSONException handler does not catch it, so it propagates out to onViewCreated.
                lColor = arrLuckyColor[Random.nextInt(arrLuckyColor.size)]
                lNumber = arrLuckyNumber[Random.nextInt(arrLuckyNumber.size)]

            } catch (e: JSONException) {
                AppLogger.log(e)
            }


            tv_lucky_color.text = ResourceUtils.getFormattedString(R.string.lucky_color_1_s, lColor)
            tv_lucky_number.text = ResourceUtils.getFormattedString(R.string.lucky_number_1_s, lNumber)

            // Starts with today's date and an empty score list, which the loop below fills.
            val horoscope = TodayHoroscopeBean(DateUtils.formatDate(), ArrayList(), lColor, lNumber)

            var totalScore = 0f
            // Four scores for money, health, career and love. For example, 6.0, 8.0, 9.0 and 7.0
            // give a total of 30.
            for (i in 0 until 4) {
                val f = Random.nextFloat() * (maxValue - minValue) + minValue
                val scoreString = String.format("%.1f", f)

                when (i) {
                    0 -> tv_money.text = scoreString
                    1 -> tv_health.text = scoreString
                    2 -> tv_career.text = scoreString
                    3 -> tv_love.text = scoreString
                }

                totalScore += f
                horoscope.randomFloat.add(f)
            }

            // Continuing the example, 30 / 4 = 7.5. Inserting it at index 0 gives [7.5, 6, 8, 9,
            // 7], the same order the cached branch reads.
            val average = totalScore / 4
            horoscope.randomFloat.add(0, average)

            for (f in horoscope.randomFloat) {
                entries.add(RadarEntry(f))
            }

            tv_over_all.text = String.format("%.1f", average)

            // save horoscope
            PrefsUtils.putValue("SP_TODAY_HOROSCOPE", Gson().toJson(horoscope))
        }

        // Axis order follows the entry order: overall, money, health, career, love.
        val dataSet = RadarDataSet(entries, "")
        dataSet.setDrawValues(false)

        dataSet.color = ResourceUtils.getColor(R.color.radar_content_inner)
        dataSet.fillColor = ResourceUtils.getColor(R.color.radar_content_inner)

        dataSet.setDrawFilled(true)
        dataSet.fillAlpha = 180
        dataSet.lineWidth = 0f
        dataSet.isDrawHighlightCircleEnabled = false
        dataSet.isHighlightEnabled = false
        dataSet.setDrawHighlightIndicators(false)
        // This call runs after isDrawHighlightCircleEnabled = false, so the flag ends up true.
        // Highlighting itself is disabled above.
        dataSet.setDrawHighlightCircleEnabled(true)

        val sets = ArrayList<IRadarDataSet>()
        sets.add(dataSet)

        val data = RadarData(sets)
        data.setDrawValues(false)

        radarChart.setData(data)
        // invalidate forces a redraw with the new data; the animation has not started yet at this
        // point.
        radarChart.invalidate()

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun releaseViews() {}

    companion object
}
